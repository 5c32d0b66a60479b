// Stand-in for Material's CalendarConstraints (obfuscated c_2): parcelled as start, end, openAt, validator.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableCreator;

public final class c_2 implements Parcelable {
    public static final Parcelable.Creator<c_2> CREATOR = new ParcelableCreator(1);
    public final o_2 start;
    public final o_2 end;
    public final b_2 validator;
    public final o_2 openAt;

    /**
     * Unlike Material's CalendarConstraints, nothing here checks that openAt lies between start
     * and end.
     */
    public c_2(o_2 start, o_2 end, b_2 validator, o_2 openAt) {
        this.start = start;
        this.end = end;
        this.validator = validator;
        this.openAt = openAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(start, 0);
        dest.writeParcelable(end, 0);
        dest.writeParcelable(openAt, 0);
        dest.writeParcelable(validator, 0);
    }
}
