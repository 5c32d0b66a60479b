package checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.u_2;

import com.bumptech.glide.e_2;

import earn.reward.swing.R;

import resources.DebugLogger;

import material.CharsetUtils;

import styleable.CheckBoxStyleable;

public final class MaterialCheckBox extends u_2
{
    // Enabled/checked combinations, matched in order by the tint colors below
    public static final int[][] STATE_COLORS = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs)
    {
        super(CharsetUtils.wrapContext(context, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attrs, R.attr.checkboxStyle);
        // The context was wrapped with the checkbox style before super ran, so attributes are read
        // from getContext() rather than from the caller's context.
        context = getContext();
        TypedArray typedArray = e_2.q(context, attrs, CheckBoxStyleable.MATERIAL_CHECK_BOX, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        // Index 0 holds the button tint and index 1 the theme-colors flag. A tint is set here only
        // when the attribute is present.
        if(typedArray.hasValue(0))
            setButtonTintList(DebugLogger.getColorStateList(context, typedArray, 0));
        useMaterialThemeColors = typedArray.getBoolean(1, false);
        typedArray.recycle();
    }

    /**
     * Built once and cached, so theme colors read on first use stay in effect afterwards. Entries
     * pair with STATE_COLORS by index: enabled+checked uses colorControlActivated at 1.0,
     * enabled+unchecked uses colorOnSurface at 0.54, and both disabled rows use 0.38.
     */
    private ColorStateList getMaterialThemeColorsTintList()
    {
        if(materialTintList == null)
        {
            int ai[] = new int[4];
            int i = CharsetUtils.getThemeColor(this, R.attr.colorControlActivated);
            int j = CharsetUtils.getThemeColor(this, R.attr.colorSurface);
            int k = CharsetUtils.getThemeColor(this, R.attr.colorOnSurface);
            ai[0] = CharsetUtils.layerColors(1.0F, j, i);
            ai[1] = CharsetUtils.layerColors(0.54F, j, k);
            ai[2] = CharsetUtils.layerColors(0.38F, j, k);
            ai[3] = CharsetUtils.layerColors(0.38F, j, k);
            materialTintList = new ColorStateList(STATE_COLORS, ai);
        }
        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // A tint list already on the button, such as one set from XML, takes precedence over the
        // theme colors.
        if(useMaterialThemeColors && getButtonTintList() == null)
            setUseMaterialThemeColors(true);
    }

    public void setUseMaterialThemeColors(boolean flag)
    {
        useMaterialThemeColors = flag;
        if(flag)
        {
            setButtonTintList(getMaterialThemeColorsTintList());
            return;
        } else
        {
            // Clearing the flag removes any tint, including one set from XML.
            setButtonTintList(null);
            return;
        }
    }
}
