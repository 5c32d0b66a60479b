// Stand-in for Lottie ValueParser: j = parse.
package n2;

import o2.a_2;
import o2.b_2;

public interface z_2 {
    Object j(b_2 reader, float scale) throws a_2;
}
