/*
 * Serves as a multi-purpose factory whose behavior in several methods depends on the kind field
 * set by its constructors. construct and h return fresh empty collections or an e0_2. build
 * returns a model loader that either wraps a2.g_2 or delegates to the Uri to ParcelFileDescriptor
 * loader taken from the multi-factory. Static helpers turn strings and byte arrays into k_2
 * values, and e always delegates to createConnectionPool, which ignores its argument.
 */
package app.http;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.o0_2;

import b7.d1_2;

import app.reflect.TypeAdapterHolder;

import c3.d0_2;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import oa.k_2;

import org.json.JSONObject;

import y2.e0_2;
import y2.l_2;

public final class ListFactory implements o0_2, m.a_2, q3.a_2, ModelLoaderFactory, j3.e_2, x4.b_2, f7.d_2, TypeAdapterHolder {
    public static ListFactory instance;
    /**
     * Defaults to 1 for the no-argument constructor; construct, h and build each test it against a
     * different single value (0, 4 and 5) and otherwise take their default branch.
     */
    public int kind = 1;

    public ListFactory() {
    }

    public ListFactory(int i) {
        this.kind = i;
    }

    public ListFactory(Object o) {
        // The argument is ignored and kind becomes 0, so construct returns a LinkedHashMap.
        this(0);
    }

    public ListFactory(int i, int i1) {
        // Kinds 14 to 21 are kept; any other value falls back to 13
        this(i >= 14 && i <= 21 ? i : 13);
    }

    public static k_2 hexToByteString(String str) {
        if (!(str.length() % 2 == 0)) {
            throw new IllegalArgumentException("Unexpected hex string: ".concat(str).toString());
        }
        // Each output byte comes from two characters: d1_2.a of the first, shifted left four bits,
        // plus d1_2.a of the second. An odd length such as "abc" is rejected before any
        // conversion.
        int length = str.length() / 2;
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            bArr[i] = (byte) (d1_2.a(str.charAt(i2 + 1)) + (d1_2.a(str.charAt(i2)) << 4));
        }
        return new k_2(bArr);
    }

    public static f7.b_2 createConnectionPool(NullFactory nullFactory) {
        // The first value is the current time plus 3,600,000 milliseconds, one hour ahead; a new
        // f7.b_2 is built on each call.
        return new f7.b_2(System.currentTimeMillis() + 3600000, new l0.n_2(8), new l_2(true, false, false), 10.0d, 1.2d, 60);
    }

    public static k_2 encodeUtf8(String str) {
        Intrinsics.checkNotNullParameter(str, "$this$encodeUtf8");
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        k_2 byteString = new k_2(bytes);
        // Keeps the source string on the result alongside its UTF-8 bytes.
        byteString.m = str;
        return byteString;
    }

    public static k_2 fromBytes(byte[] bArr) {
        int length = bArr.length;
        x7.a_2.g(bArr.length, 0, length);
        // The array is copied, so later changes to bArr do not reach the returned value.
        return new k_2(ArraysKt.copyOfRange(bArr, 0, length + 0));
    }

    @Override
    public m0_2 a(Class cls) {
        return new a1.e_2();
    }

    @Override
    public Object apply(Object obj) {
        return null;
    }

    @Override
    public Object b() {
        b5.a_2 value = b5.a_2.f;
        if (value != null) {
            return value;
        }
        // Fails with an exception when the static b5.a_2.f has not been set, instead of returning
        // null.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public void c() {
    }

    @Override
    public f7.b_2 e(NullFactory nullFactory, JSONObject jSONObject) {
        return createConnectionPool(nullFactory);
    }

    @Override
    public Object h() {
        switch (this.kind) {
            case 4:
                return new e0_2();
            default:
                return new ArrayList();
        }
    }

    @Override
    public Object construct() {
        switch (this.kind) {
            case 0:
                return new LinkedHashMap();
            default:
                return new ArrayList();
        }
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        switch (this.kind) {
            case 5:
                return new c3.f_2(new a2.g_2(this, 8), 0);
            default:
                return new d0_2(multiFactory.build(Uri.class, ParcelFileDescriptor.class), 0);
        }
    }
}
