// Stand-in for Glide ResourceLoader: turns a resource id into a Uri for the Uri loader.
package com.bumptech.glide.load.model;

import android.content.res.Resources;

public class ResourceLoader implements ModelLoader {
    public final Resources resources;
    public final ModelLoader uriLoader;

    public ResourceLoader(Resources resources, ModelLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
