// Stand-in for Glide FileLoader: only its FileOpener.
package com.bumptech.glide.load.model;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileLoader {
    public interface FileOpener {
        Object open(File file) throws FileNotFoundException;

        void close(Object data) throws IOException;

        Class getDataClass();
    }
}
