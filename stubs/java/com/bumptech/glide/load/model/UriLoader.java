// Stand-in for Glide UriLoader: fetches a Uri through its fetcher factory.
package com.bumptech.glide.load.model;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public class UriLoader implements ModelLoader {
    public final LocalUriFetcherFactory factory;

    public UriLoader(LocalUriFetcherFactory factory) {
        this.factory = factory;
    }

    public interface LocalUriFetcherFactory {
        DataFetcher build(Uri uri);
    }
}
