// Stand-in for the Play services API manager's message payload: the call, the manager's counter at posting, the API.
package j3;

public class x_2 {
    public final a0_2 a;
    public final int b;
    public final i3.e_2 c;

    public x_2(a0_2 a, int b, i3.e_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
