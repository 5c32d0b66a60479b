// Stand-in for Glide ResourceLoader/UriLoader wrapper around another loader.
package c3;

import com.bumptech.glide.load.model.ModelLoader;

public class d0_2 implements ModelLoader {
    public final ModelLoader a;

    public d0_2(ModelLoader delegate, int kind) {
        a = delegate;
    }
}
