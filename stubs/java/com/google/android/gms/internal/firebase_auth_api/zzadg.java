// Stand-in for a Firebase Auth internal safe-parcelable; this stand-in keeps none of its fields.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzadg extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzadg> CREATOR = skipping(zzadg::new, zzadg[]::new);
}
