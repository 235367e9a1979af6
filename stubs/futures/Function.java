// Stand-in for AndroidX arch Function: maps one value to another.
package futures;

public interface Function {
    Object apply(Object input);
}
