// Stand-in for Material's R.styleable.MaterialCheckBox: 0 = buttonTint, 1 = useMaterialThemeColors.
package styleable;

import earn.reward.swing.R;

public final class CheckBoxStyleable {
    public static final int[] MATERIAL_CHECK_BOX = R.styleable.MaterialCheckBox;
}
