// Stand-in for a Glide bitmap callback: l = on bitmap with its pool.
package i3;

import android.graphics.Bitmap;

import z2.c_2;

public interface a_2 {
    void l(Bitmap bitmap, c_2 pool);
}
