// Stand-in for Glide VideoDecoder.MediaInitializer: d = set data source.
package f3;

import android.media.MediaMetadataRetriever;

public interface c0_2 {
    void d(MediaMetadataRetriever retriever, Object data);
}
