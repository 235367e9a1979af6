// Stand-in for the Play services API key of a GoogleApi.
package j3;

public class a_2 {
}
