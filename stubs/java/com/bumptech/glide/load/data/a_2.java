// Stand-in for Glide's local Uri fetcher (content resolver, uri, kind: 0 stream, 1 file descriptor).
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public final class a_2 implements DataFetcher {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    public a_2(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public void cleanup() {
    }
}
