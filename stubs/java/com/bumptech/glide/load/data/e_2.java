// Stand-in for Glide DataFetcher.
package com.bumptech.glide.load.data;

public interface e_2 {
    void cleanup();
}
