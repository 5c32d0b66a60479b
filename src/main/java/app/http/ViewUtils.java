/*
 * Groups callbacks that mostly return fixed values or do nothing, plus setViewFlags, which writes
 * View.mViewFlags through reflection. The field lookup is cached in static fields shared by all
 * instances, so after the first call it is not repeated.
 */
package app.http;

import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.a1_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.o0_2;

import f3.c0_2;

import i6.h_2;

import java.lang.reflect.Field;

import app.http.c_2;

public class ViewUtils implements o0_2, b3.c_2, c0_2, j3.f_2, x4.b_2, i6.a_2, a7.a_2 {
    public static Field viewFlagsField;
    public static boolean viewFlagsFieldLoaded;
    public static ViewUtils instance;

    public ViewUtils() {
    }

    public ViewUtils(int i) {
    }

    public ViewUtils(h8.b_2 ignored) {
    }

    public ViewUtils(Object ignored) {
    }

    public ViewUtils(c_2 ignored) {
    }

    @Override
    public final m0_2 a(Class cls) {
        return new a1_2(true);
    }

    @Override
    public final Object b() {
        return "com.google.android.datatransport.events";
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        // Only the descriptor's slice, from its start offset for its length, is handed to the
        // retriever.
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public final String e() {
        return null;
    }

    @Override
    public final void f(j3.g_2 listener) {
        // f calls onStart on the listener at once, while h does nothing with it.
        listener.onStart();
    }

    @Override
    public final void g(long j, String str) {
    }

    @Override
    public final void h(j3.g_2 listener) {
    }

    @Override
    public final Object zza() {
        // A new h_2 is created on each call.
        return new h_2("IntegrityService");
    }

    public void setViewFlags(View view, int i) {
        // A missing field is logged and the loaded flag is still set, so later calls skip the
        // lookup and return without changes.
        if (!viewFlagsFieldLoaded) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFieldLoaded = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                // With old flags 0x15 and i 0x8, clearing bits 0x4 and 0x8 gives 0x11 and setting
                // i gives 0x19; any bits of i outside 0xc are set as well.
                int i2 = field.getInt(view);
                // Clears the visibility bits of mViewFlags and sets the given ones
                viewFlagsField.setInt(view, i | i2 & ~0xc);
            } catch (IllegalAccessException unused2) {
            }
        }
    }
}
