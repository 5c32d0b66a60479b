/*
 * Collects unrelated stateless helpers and interface callbacks, so each shared instance behaves
 * the same as any new one. The protocol helpers chain: encodeProtocols runs filterProtocols and
 * writes each resulting name with a one-byte length prefix. getCipherSuite and registerCipherSuite
 * both read and write the static map ba.h_2.c. animateIndicator relies on getTabRect for the
 * geometry of both tabs. The remaining methods adapt files, bytes, readers and component lists, or
 * return their input or a fixed result.
 */
package app.http;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bumptech.glide.load.model.FileLoader;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.components.ComponentRegistrar;

import d6.i_2;

import f3.o_2;
import f3.y_2;

import i9.h_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import n2.z_2;

import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import w2.j_2;

import y2.f0_2;

public class NullFactory implements b3.c_2, FileLoader.FileOpener, o_2, i3.a_2, x4.b_2, t6.g_2, z_2, Function1, h_2 {
    /**
     * Four separate instances of a class with no fields, so they cannot hold different state.
     */
    public static final NullFactory sharedInstanceA = new NullFactory();
    public static final NullFactory sharedInstanceB = new NullFactory();
    public static final NullFactory sharedInstanceC = new NullFactory();
    public static final NullFactory sharedInstanceD = new NullFactory();

    public NullFactory(int i) {
    }

    public NullFactory(h8.b_2 ignored) {
    }

    public NullFactory() {
    }

    public static void clearPreferences(SharedPreferences sharedPreferences) {
        // Keys come from a getAll snapshot taken before any removal. apply writes the edits to
        // storage asynchronously, while the in-memory preferences are already empty when this
        // returns.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Iterator it = sharedPreferences.getAll().keySet().iterator();
        while (it.hasNext()) {
            edit.remove((String) it.next());
        }
        edit.apply();
    }

    /**
     * Each session id gets its own preferences file.
     */
    public static final SharedPreferences getSessionPreferences(Context context, String str) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(String.format("com.google.firebase.auth.internal.browserSignInSessionStore.%s", new Object[]{str}), Context.MODE_PRIVATE);
    }

    public static final ba.h_2 registerCipherSuite(NullFactory nullFactory, String str) {
        // Unlike getCipherSuite, this always creates a new object and overwrites any entry already
        // stored under the same name.
        ba.h_2 cipherSuite = new ba.h_2(str);
        ba.h_2.c.put(str, cipherSuite);
        return cipherSuite;
    }

    /**
     * Returns the input unchanged when it is null or has no body. Otherwise it returns a
     * rebuilt copy without the body.
     */
    public static final Response withoutBody(Response response) {
        if ((response != null ? response.body() : null) != null) {
            response.getClass();
            Response.Builder builder = new Response.Builder(response);
            builder.body(null);
            response = builder.build();
        }
        return response;
    }

    /**
     * Drops every HTTP_1_0 entry and maps the rest to their names, keeping order. For
     * [HTTP_1_0, HTTP_1_1, HTTP_2] the result is ["http/1.1", "h2"].
     */
    public static ArrayList filterProtocols(List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        ArrayList arrayList = new ArrayList();
        for (Object next : protocols) {
            if (next != Protocol.HTTP_1_0) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((Protocol) it.next()).toString());
        }
        return arrayList2;
    }

    public static RectF getTabRect(TabLayout tabLayout, View view) {
        // A missing view gives an empty rectangle at the origin.
        if (view == null) {
            return new RectF();
        }
        // When the label is not inline and the view is an i_2, the rectangle is the content size
        // centered on the view. Its width is raised to at least ja.l_2.e of 24, and the variables
        // named right and bottom hold the horizontal and vertical centers. For a view spanning 100
        // to 300 with content width 60, the center is 200 and the result spans 170 to 230,
        // provided 60 is not below the minimum.
        if (!tabLayout.inlineLabel && (view instanceof i_2)) {
            i_2 tabView = (i_2) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            int minWidth = (int) ja.l_2.e(tabView.getContext(), 24);
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            int left = tabView.getLeft();
            int right = (tabView.getRight() + left) / 2;
            int top = tabView.getTop();
            int bottom = (tabView.getBottom() + top) / 2;
            int i = contentWidth / 2;
            int i2 = contentHeight / 2;
            return new RectF((float) (right - i), (float) (bottom - i2), (float) (i + right), (float) (i2 + bottom));
        }
        // Otherwise the rectangle is the view's own bounds.
        return new RectF((float) view.getLeft(), (float) view.getTop(), (float) view.getRight(), (float) view.getBottom());
    }

    public static byte[] encodeProtocols(List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        okio.Buffer buffer = new okio.Buffer();
        // Each name is preceded by a single byte holding its length, so [HTTP_1_1, HTTP_2] becomes
        // 8, "http/1.1", 2, "h2", twelve bytes in all.
        Iterator it = filterProtocols(protocols).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            buffer.writeByte(str.length());
            buffer.writeUtf8(str);
        }
        return buffer.readByteArray();
    }

    public static Path createLine(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
        return path;
    }

    public static boolean isDalvik() {
        // Returns false when the property is absent or differs in case, since the comparison is
        // exact.
        return Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name"));
    }

    public static boolean isNotHopByHopHeader(String str) {
        // All eight names are compared ignoring case, so "transfer-encoding" returns false and
        // "Content-Type" returns true.
        return !StringsKt.equals("Connection", str, true) && !StringsKt.equals("Keep-Alive", str, true) && !StringsKt.equals("Proxy-Authenticate", str, true) && !StringsKt.equals("Proxy-Authorization", str, true) && !StringsKt.equals("TE", str, true) && !StringsKt.equals("Trailers", str, true) && !StringsKt.equals("Transfer-Encoding", str, true) && !StringsKt.equals("Upgrade", str, true);
    }

    public static int subtractPadding(int i, int i2, int i3) throws IOException {
        // When bit 0x8 of the flags is set, one is taken from the length before the padding is
        // compared; the padding must then fit in what remains. With length 10, flags 0x8 and
        // padding 4 the result is 5, while padding 10 throws.
        if ((i2 & 8) != 0) {
            i--;
        }
        if (i3 <= i) {
            return i - i3;
        }
        throw new IOException(androidx.activity.b_2.h("PROTOCOL_ERROR padding ", i3, " > remaining length ", i));
    }

    public void setAllowBackground(boolean z) {
    }

    public void setAllowForeground(boolean z) {
    }

    public void animateIndicator(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF tabRect = getTabRect(tabLayout, view);
        RectF tabRect2 = getTabRect(tabLayout, view2);
        int i = (int) tabRect.left;
        LinearInterpolator interpolator = j5.a_2.a;
        // Left and right edges move linearly from the first tab's rectangle toward the second's by
        // fraction f, rounded to whole pixels; top and bottom keep the drawable's current values.
        // Moving the left edge from 0 to 100 with f 0.25 gives 25.
        int round = Math.round(((float) (((int) tabRect2.left) - i)) * f) + i;
        int i2 = drawable.getBounds().top;
        int i3 = (int) tabRect.right;
        drawable.setBounds(round, i2, Math.round(f * ((float) (((int) tabRect2.right) - i3))) + i3, drawable.getBounds().bottom);
    }

    public TransformationMethod getTransformation(TransformationMethod transformationMethod) {
        return transformationMethod;
    }

    @Override
    public Class getDataClass() {
        // Matches open, which yields a FileInputStream, and close, which expects an InputStream.
        return InputStream.class;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a ResponseBody fails with ClassCastException; null passes
        // through.
        return (ResponseBody) obj;
    }

    @Override
    public Object b() {
        // Each call creates a new single-thread executor rather than sharing one.
        return new c2.b_2(Executors.newSingleThreadExecutor(), 1);
    }

    @Override
    public f0_2 c(f0_2 resource, j_2 options) {
        // The bytes are read through a read-only view of buffer d, so the position and limit of d
        // itself are not moved.
        ByteBuffer asReadOnlyBuffer = ((v2.e_2) ((h3.c_2) resource.b()).l.a.a).d.asReadOnlyBuffer();
        AtomicReference atomicReference = p3.b_2.a;
        v0.b_2 backingArray;
        if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
            backingArray = new v0.b_2(asReadOnlyBuffer.array(), asReadOnlyBuffer.arrayOffset(), asReadOnlyBuffer.limit());
        } else {
            backingArray = null;
        }
        byte[] array;
        // The backing array is only reused when it covers the whole buffer
        if (backingArray != null && backingArray.a == 0 && backingArray.b == ((byte[]) backingArray.c).length) {
            array = asReadOnlyBuffer.array();
        } else {
            // The copy reads from a fresh view rewound to position 0 and takes limit bytes, so it
            // covers the buffer from its start whatever the current position is.
            ByteBuffer copySource = asReadOnlyBuffer.asReadOnlyBuffer();
            array = new byte[copySource.limit()];
            ((Buffer) copySource).position(0);
            copySource.get(array);
        }
        return new y_2(array);
    }

    @Override
    public void l(Bitmap bitmap, z2.c_2 bitmapPool) {
    }

    @Override
    public void m() {
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public Object j(o2.b_2 reader, float f) throws o2.a_2 {
        boolean z = false;
        // When B() returns 1, the reads are wrapped between a() and g(). Values after the first
        // two are skipped with G. Both values are scaled as percentages of f: with 50, 200 and f 2
        // the result holds 1.0 and 4.0.
        if (reader.B() == 1) {
            z = true;
        }
        if (z) {
            reader.a();
        }
        float v = (float) reader.v();
        float v2 = (float) reader.v();
        while (reader.s()) {
            reader.G();
        }
        if (z) {
            reader.g();
        }
        return new q2.b_2((v / 100.0f) * f, (v2 / 100.0f) * f);
    }

    @Override
    public List d(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        // Named components are rebuilt with every field copied except the sixth, which becomes a
        // y7.d_2 holding the name and the original component. Unnamed ones are added unchanged,
        // and list order is kept.
        for (t6.c_2 component : (List<t6.c_2>) componentRegistrar.getComponents()) {
            String name = component.a;
            if (name != null) {
                y7.d_2 factory = new y7.d_2(name, 1, component);
                component = new t6.c_2(name, component.b, component.c, component.d, component.e, factory, component.g);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    public synchronized ba.h_2 getCipherSuite(String javaName) {
        ba.h_2 cipherSuite;
        String str2;
        Intrinsics.checkNotNullParameter(javaName, "javaName");
        // A miss on the exact name retries with the TLS_ and SSL_ prefixes swapped, checked
        // case-sensitively, and creates a new object only when both lookups miss. If only "TLS_X"
        // is stored, asking for "SSL_X" returns that same object and also stores it under "SSL_X",
        // so later lookups hit directly.
        LinkedHashMap linkedHashMap = ba.h_2.c;
        cipherSuite = (ba.h_2) linkedHashMap.get(javaName);
        if (cipherSuite == null) {
            if (StringsKt.startsWith(javaName, "TLS_", false)) {
                String substring = javaName.substring(4);
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                str2 = "SSL_".concat(substring);
            } else if (StringsKt.startsWith(javaName, "SSL_", false)) {
                String substring2 = javaName.substring(4);
                Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.String).substring(startIndex)");
                str2 = "TLS_".concat(substring2);
            } else {
                str2 = javaName;
            }
            cipherSuite = (ba.h_2) linkedHashMap.get(str2);
            if (cipherSuite == null) {
                cipherSuite = new ba.h_2(javaName);
            }
            linkedHashMap.put(javaName, cipherSuite);
        }
        return cipherSuite;
    }

    public InputFilter[] applyFilters(InputFilter[] inputFilterArr) {
        return inputFilterArr;
    }

    public ProviderInfo getProviderInfoLegacy(ResolveInfo resolveInfo) {
        // Always throws; callers cannot obtain a result from this method.
        throw new IllegalStateException("Unable to get provider info prior to API 19");
    }

    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // A package that is not installed raises NameNotFoundException from getPackageInfo.
        return packageManager.getPackageInfo(str, PackageManager.GET_SIGNATURES).signatures;
    }

    public void logUncaught(Throwable th) {
        // Logs only when the GlideExecutor tag is enabled at ERROR level.
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", th);
        }
    }

    public boolean shouldRetry() {
        return false;
    }

    public List queryIntentActivities(PackageManager packageManager, Intent intent) {
        // Ignores both arguments and always returns an empty list.
        return Collections.emptyList();
    }
}
