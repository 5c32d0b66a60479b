// Stand-in for Glide loader built on a data opener.
package c3;

import com.bumptech.glide.load.model.ModelLoader;

public class f_2 implements ModelLoader {
    public final Object a;

    public f_2(Object opener, int kind) {
        a = opener;
    }
}
