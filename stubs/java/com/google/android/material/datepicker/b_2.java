// Stand-in for Material's date picker DateValidator (obfuscated b_2): a parcelable rule for selectable dates.
package com.google.android.material.datepicker;

import android.os.Parcelable;

public interface b_2 extends Parcelable {
}
