// Stand-in for the Play services Preconditions: l = checkNotNull.
package m4;

public final class a_2 {
    public static Object l(Object value) {
        if (value == null)
            throw new NullPointerException("null reference");
        return value;
    }
}
