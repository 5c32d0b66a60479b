// Stand-in for Glide DataFetcher.
package com.bumptech.glide.load.data;

public interface DataFetcher {
    void cleanup();
}
