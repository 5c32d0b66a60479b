// Stand-in for Glide FileLoader.FileOpener: a = data class, f = open, i = close.
package c3;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface k_2 {
    Class a();

    Object f(File file) throws FileNotFoundException;

    void i(Object data) throws IOException;
}
