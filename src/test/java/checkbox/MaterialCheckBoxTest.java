/*
 * Checks how MaterialCheckBox gets its button tint. attached() builds the box under the
 * CheckBoxThemeColors theme with useMaterialThemeColors set. It puts the box in a set-up Activity
 * and idles the main looper so attach-time work runs. One test reads the theme-derived tint for
 * checked and unchecked states. The other shows that a buttonTint from the attributes wins, and
 * that turning theme colours off leaves no tint.
 */
package checkbox;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import earn.reward.swing.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MaterialCheckBoxTest {
    MaterialCheckBox attached(Robolectric.AttributeSetBuilder attrs) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialCheckBox box = new MaterialCheckBox(new ContextThemeWrapper(activity, R.style.CheckBoxThemeColors),
                attrs.addAttribute(R.attr.useMaterialThemeColors, "true").build());
        activity.setContentView(box);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return box;
    }

    @Test
    public void attachedBoxIsTintedFromTheThemeColours() {
        ColorStateList tint = attached(Robolectric.buildAttributeSet()).getButtonTintList();
        int enabled = android.R.attr.state_enabled, checked = android.R.attr.state_checked;
        // The checked state takes the theme's colour.
        assertEquals(0xFF3366CC, tint.getColorForState(new int[]{enabled, checked}, 0));
        // on-surface black at 54% over the white surface
        assertEquals(0xFF757575, tint.getColorForState(new int[]{enabled, -checked}, 0));
    }

    @Test
    public void tintFromTheLayoutWinsAndClearingDropsIt() {
        // The tint arrives as an attribute string, as a layout would give it.
        MaterialCheckBox box = attached(Robolectric.buildAttributeSet().addAttribute(android.R.attr.buttonTint, "#FF00AA00"));
        assertEquals(0xFF00AA00, box.getButtonTintList().getDefaultColor());
        box.setUseMaterialThemeColors(false);
        // Turning theme colours off clears the tint completely, including the one from attributes.
        assertNull(box.getButtonTintList());
    }
}
