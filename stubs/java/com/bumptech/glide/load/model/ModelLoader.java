// Stand-in for Glide ModelLoader.
package com.bumptech.glide.load.model;

public interface ModelLoader {
}
