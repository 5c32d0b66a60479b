// Stand-in for Material's TimeModel (obfuscated g_2): hour, minute, selection and format, parcelled as four ints.
package com.google.android.material.timepicker;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableCreator;

public final class g_2 implements Parcelable {
    public static final Parcelable.Creator<g_2> CREATOR = new ParcelableCreator(5);
    public final int hour;
    public final int minute;
    public final int selection;
    public final int format;

    public g_2(int hour, int minute, int selection, int format) {
        this.hour = hour;
        this.minute = minute;
        this.selection = selection;
        this.format = format;
    }

    public g_2(Parcel in) {
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(selection);
        dest.writeInt(format);
    }
}
