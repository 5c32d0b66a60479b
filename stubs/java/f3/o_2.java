// Stand-in for Glide ResourceTranscoder: c = transcode.
package f3;

import w2.j_2;
import y2.f0_2;

public interface o_2 {
    f0_2 c(f0_2 resource, j_2 options);
}
