// Stand-in for Material's DateValidatorPointForward (obfuscated d_2): dates from a point on; parcelled as one long.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableCreator;

public final class d_2 implements b_2 {
    public static final Parcelable.Creator<d_2> CREATOR = new ParcelableCreator(2);
    public final long point;

    public d_2(long point) {
        this.point = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(point);
    }
}
