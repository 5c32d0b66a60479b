// Stand-in for Glide ModelLoader.
package c3;

public interface v_2 {
}
