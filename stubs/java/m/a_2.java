// Stand-in for arch-core Function: apply.
package m;

public interface a_2 {
    Object apply(Object input);
}
