// Stand-in for Glide Options.
package w2;

public class j_2 {
}
