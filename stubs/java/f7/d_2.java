// Stand-in for Crashlytics SettingsJsonTransform: e = build settings from JSON.
package f7;

import app.http.NullFactory;
import org.json.JSONObject;

public interface d_2 {
    b_2 e(NullFactory clock, JSONObject json);
}
