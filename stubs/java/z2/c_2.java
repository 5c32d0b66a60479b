// Stand-in for Glide BitmapPool.
package z2;

public interface c_2 {
}
