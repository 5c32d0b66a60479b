// Stand-in for AndroidX ContentInfoCompat.BuilderCompat31Impl (API 31 and newer).
package viewcompat;

import android.content.ClipData;

public class PlatformContentBuilder extends LegacyContentBuilder {
    public PlatformContentBuilder(ClipData clip, int source) {
        super(clip, source);
    }
}
