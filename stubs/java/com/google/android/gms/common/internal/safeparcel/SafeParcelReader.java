// Stand-in for Play services SafeParcelReader: reads the safe-parcel format (a header int per field: id in the low
// 16 bits, size in the high 16 bits, or 0xFFFF and the size in the next int).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SafeParcelReader {
    public static int readHeader(Parcel p) { return p.readInt(); }
    public static int getFieldId(int header) { return header & 0xFFFF; }

    public static int readSize(Parcel p, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : p.readInt();
    }

    public static int validateObjectHeader(Parcel p) {
        int header = readHeader(p);
        int size = readSize(p, header);
        int start = p.dataPosition();
        // Throws IllegalStateException, unlike the real reader, which throws its own
        // ParseException.
        if (getFieldId(header) != 20293 || start + size < start || start + size > p.dataSize()) throw new IllegalStateException("Bad object header at " + start);
        return start + size;
    }

    public static void ensureAtEnd(Parcel p, int end) {
        if (p.dataPosition() != end) throw new IllegalStateException("Overread allowed size end=" + end);
    }

    public static void skipUnknownField(Parcel p, int header) {
        int size = readSize(p, header);
        p.setDataPosition(p.dataPosition() + size);
    }

    /**
     * The field size is read but not checked against the value's width, unlike the real reader,
     * which throws on a mismatch.
     */
    public static boolean readBoolean(Parcel p, int header) { readSize(p, header); return p.readInt() != 0; }
    public static Boolean readBooleanObject(Parcel p, int header) { return readSize(p, header) == 0 ? null : p.readInt() != 0; }
    public static int readInt(Parcel p, int header) { readSize(p, header); return p.readInt(); }
    public static long readLong(Parcel p, int header) { readSize(p, header); return p.readLong(); }

    public static String createString(Parcel p, int header) {
        int size = readSize(p, header), pos = p.dataPosition();
        String s = size == 0 ? null : p.readString();
        p.setDataPosition(pos + size);
        return s;
    }

    public static Bundle createBundle(Parcel p, int header) {
        int size = readSize(p, header), pos = p.dataPosition();
        Bundle b = size == 0 ? null : p.readBundle();
        p.setDataPosition(pos + size);
        return b;
    }

    public static <T extends Parcelable> T createParcelable(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = readSize(p, header), pos = p.dataPosition();
        T t = size == 0 ? null : creator.createFromParcel(p);
        p.setDataPosition(pos + size);
        return t;
    }

    public static <T> ArrayList<T> createTypedList(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = readSize(p, header), pos = p.dataPosition();
        ArrayList<T> list = size == 0 ? null : p.createTypedArrayList(creator);
        p.setDataPosition(pos + size);
        return list;
    }

    public static ArrayList<String> createStringList(Parcel p, int header) {
        int size = readSize(p, header), pos = p.dataPosition();
        ArrayList<String> list = size == 0 ? null : p.createStringArrayList();
        p.setDataPosition(pos + size);
        return list;
    }
}
