// Stand-in for the Play services Feature: an API feature a call needs.
package h3;

public class d_2 {
}
