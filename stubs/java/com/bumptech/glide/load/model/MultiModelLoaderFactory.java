// Stand-in for Glide MultiModelLoaderFactory: build(model, data) gives the registered loader.
package com.bumptech.glide.load.model;

import java.util.HashMap;
import java.util.Map;

public class MultiModelLoaderFactory {
    public final Map loaders = new HashMap();

    public ModelLoader build(Class model, Class data) {
        return (ModelLoader) loaders.get(model.getName() + "->" + data.getName());
    }
}
