// Stand-in for AndroidX InputContentInfoCompat's base implementation (before API 25).
package app.compat;

import android.content.ClipDescription;
import android.net.Uri;

import inputcontent.ContentInfoImpl;

public final class InputContentFallback implements ContentInfoImpl {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public InputContentFallback(Uri contentUri, ClipDescription description, Uri linkUri, int kind, int unused) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public Uri getContentUri() {
        return contentUri;
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }

    @Override
    public Uri getLinkUri() {
        return linkUri;
    }

    @Override
    public Object getInputContentInfo() {
        return null;
    }

    @Override
    public void requestPermission() {
    }
}
