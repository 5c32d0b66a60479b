// Stand-in for Glide ByteArrayLoader: a model loader that turns bytes into data through its converter.
package com.bumptech.glide.load.model;

public class ByteArrayLoader implements ModelLoader {
    public final Converter converter;

    public ByteArrayLoader(Converter converter) {
        this.converter = converter;
    }

    public interface Converter {
        Class getDataClass();

        Object convert(byte[] bytes);
    }
}
