// Stand-in for Glide UriLoader.LocalUriFetcherFactory.
package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface UriFetcherFactory {
    e_2 openDataStream(Uri uri);
}
