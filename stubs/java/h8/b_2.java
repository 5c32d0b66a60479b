// Stand-in for a library marker argument.
package h8;

public class b_2 {
}
