// Stand-in for AppCompat: AppCompatCheckBox under its shrunk name.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class u_2 extends CheckBox {
    public u_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
