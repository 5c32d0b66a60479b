// Stand-in for a Glide cache-factory marker interface.
package b3;

public interface c_2 {
}
