// Stand-in for Material's date picker Month (obfuscated o_2): a year and a month (0-11), parcelled as two ints.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import java.util.Calendar;
import java.util.TimeZone;

public final class o_2 implements Parcelable {
    public static final Parcelable.Creator<o_2> CREATOR = new ParcelableCreator(3);
    public final int year;
    public final int month;
    public final long timeInMillis;

    public o_2(int year, int month, long timeInMillis) {
        this.year = year;
        this.month = month;
        this.timeInMillis = timeInMillis;
    }

    /** The first day of the month at midnight UTC. */
    public static o_2 a(int year, int month) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, 1);
        return new o_2(year, month, calendar.getTimeInMillis());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
    }
}
