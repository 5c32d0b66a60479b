// Stand-in for Material ViewUtils: e = dp to px.
package ja;

import android.content.Context;

public class l_2 {
    public static float e(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
