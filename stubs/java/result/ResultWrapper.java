// Stand-in for AndroidX ActivityResult (renamed; guess): a result code and an optional data intent.
package result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableCreator;

public final class ResultWrapper implements Parcelable {
    public static final Parcelable.Creator<ResultWrapper> CREATOR = new ParcelableCreator(4);
    public final int resultCode;
    public final Intent data;

    public ResultWrapper(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public ResultWrapper(Parcel in) {
        this(in.readInt(), in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }
}
