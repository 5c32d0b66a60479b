// Stand-in for Glide's Uri fetcher factory.
package app.loader;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface FetcherFactory {
    e_2 createFetcher(Uri uri);
}
