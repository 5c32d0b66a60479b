// Stand-in for AndroidX ContentInfoCompat.BuilderCompatImpl (before API 31).
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class LegacyContentBuilder implements ContentPayloadBuilder {
    public final ClipData clip;
    public final int source;
    public Uri linkUri;
    public Bundle extras;

    public LegacyContentBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    @Override
    public void setLinkUri(Uri uri) {
        linkUri = uri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentPayload build() {
        // Builds without flags; AndroidX's ContentInfoCompat also carries flags set through its
        // builder.
        return new ContentPayload(clip, source, linkUri, extras);
    }
}
