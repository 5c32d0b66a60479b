// Stand-in for a Glide list holder.
package y2;

public class e0_2 {
}
