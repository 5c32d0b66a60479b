// Stand-in for Glide ResourceLoader: turns a resource id into a Uri for the Uri loader.
package loader;

import android.content.res.Resources;

public class ResourceDataLoader implements ModelDataLoader {
    public final Resources resources;
    public final ModelDataLoader uriLoader;

    public ResourceDataLoader(Resources resources, ModelDataLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
