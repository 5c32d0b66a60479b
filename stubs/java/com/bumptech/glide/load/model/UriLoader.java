// Stand-in for Glide UriLoader: fetches a Uri through its fetcher factory.
package com.bumptech.glide.load.model;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public class UriLoader implements ModelLoader {
    public final LocalUriFetcherFactory factory;

    public UriLoader(LocalUriFetcherFactory factory) {
        this.factory = factory;
    }

    public interface LocalUriFetcherFactory {
        e_2 build(Uri uri);
    }
}
