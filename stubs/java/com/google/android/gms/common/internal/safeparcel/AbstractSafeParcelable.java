// Stand-in for Play services AbstractSafeParcelable: writes its fields (ids 1..n in order, nulls left out) in the
// safe-parcel format that SafeParcelReader reads.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.function.IntFunction;
import java.util.function.Supplier;

public abstract class AbstractSafeParcelable implements Parcelable {
    private final Object[] fields;

    protected AbstractSafeParcelable(Object... fields) {
        this.fields = fields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void writeToParcel(Parcel p, int flags) {
        int object = begin(p, 20293);
        for (int i = 0; i < fields.length; i++) {
            Object v = fields[i];
            if (v == null) continue;
            int at = begin(p, i + 1);
            if (v instanceof String) p.writeString((String) v);
            else if (v instanceof Boolean) p.writeInt((Boolean) v ? 1 : 0);
            else if (v instanceof Integer) p.writeInt((Integer) v);
            else if (v instanceof Long) p.writeLong((Long) v);
            else if (v instanceof Bundle) p.writeBundle((Bundle) v);
            else if (v instanceof Parcelable) ((Parcelable) v).writeToParcel(p, flags);
            else if (!((List<?>) v).isEmpty() && ((List<?>) v).get(0) instanceof String) p.writeStringList((List<String>) v);
            else p.writeTypedList((List<Parcelable>) v);
            end(p, at);
        }
        end(p, object);
    }

    private static int begin(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    private static void end(Parcel p, int start) {
        int now = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(now - start);
        p.setDataPosition(now);
    }

    /** A creator for a type that keeps none of its fields: it walks past them. */
    public static <T> Parcelable.Creator<T> skipping(Supplier<T> make, IntFunction<T[]> array) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                // Reads past and discards every field, so the object comes back with none of the
                // sent values, unlike the real creators, which keep them.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
                SafeParcelReader.ensureAtEnd(parcel, end);
                return make.get();
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }
}
