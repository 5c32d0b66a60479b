// Stand-in for AndroidX InputContentInfoCompat.InputContentInfoCompatImpl.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Lacks releasePermission, which AndroidX's interface has.
 */
public interface ContentInfoImpl {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInputContentInfo();

    void requestPermission();
}
