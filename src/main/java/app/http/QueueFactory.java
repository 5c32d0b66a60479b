/*
 * Provides a factory whose output depends on the kind field. construct returns a TreeMap for kind
 * 0 and an ArrayDeque otherwise. build picks between a loader wrapping p8.d_2 and one delegating
 * to the Uri to AssetFileDescriptor loader. a creates instances reflectively, d feeds a ByteBuffer
 * to a MediaMetadataRetriever, and the static takeSegment removes due entries from the list rooted
 * at oa.e_2.j.
 */
package app.http;

import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.o0_2;

import app.reflect.TypeAdapterHolder;

import c3.d0_2;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import f3.b0_2;
import f3.c0_2;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

public class QueueFactory implements o0_2, ModelLoaderFactory, c0_2, q3.c_2, x4.b_2, TypeAdapterHolder {
    public static QueueFactory instance;
    /**
     * Defaults to 3, which takes the default branch of both construct and build.
     */
    public int kind = 3;

    public QueueFactory() {
    }

    public QueueFactory(int i) {
        this.kind = i;
    }

    public QueueFactory(Object o) {
        this(0);
    }

    public static oa.e_2 takeSegment() throws InterruptedException {
        // The caller must hold the oa.e_2.class monitor, since wait requires it. Entries link
        // through f, with g holding a System.nanoTime deadline.
        oa.e_2 head = oa.e_2.j;
        Intrinsics.checkNotNull(head);
        oa.e_2 first = head.f;
        // With no entries it waits up to oa.e_2.h milliseconds. It then returns the head node
        // itself only if the list is still empty and at least oa.e_2.i nanoseconds have passed;
        // otherwise it returns null.
        if (first == null) {
            long nanoTime = System.nanoTime();
            oa.e_2.class.wait(oa.e_2.h);
            oa.e_2 headAfterWait = oa.e_2.j;
            Intrinsics.checkNotNull(headAfterWait);
            if (headAfterWait.f != null || System.nanoTime() - nanoTime < oa.e_2.i) {
                return null;
            }
            return oa.e_2.j;
        }
        long nanoTime2 = first.g - System.nanoTime();
        // An entry not yet due makes it wait the remaining time, split into milliseconds and
        // leftover nanoseconds, so 2,500,000 ns becomes wait(2, 500000). It then returns null.
        if (nanoTime2 > 0) {
            oa.e_2.class.wait(nanoTime2 / 1000000, (int) (nanoTime2 % 1000000));
            return null;
        }
        oa.e_2 currentHead = oa.e_2.j;
        Intrinsics.checkNotNull(currentHead);
        // A due first entry is unlinked and its own link cleared before it is returned.
        currentHead.f = first.f;
        first.f = null;
        return first;
    }

    public static void checkIndex(int i, int i2) {
        // Valid indexes run from 0 to size minus one, so index 3 with size 3 throws.
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException(androidx.activity.b_2.h("index: ", i, ", size: ", i2));
        }
    }

    @Override
    public m0_2 a(Class cls) {
        try {
            // Needs an accessible no-argument constructor; both reflective failures are rethrown
            // unchecked with the class named in the message.
            return (m0_2) cls.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        } catch (IllegalAccessException e2) {
            throw new RuntimeException("Cannot create an instance of " + cls, e2);
        }
    }

    @Override
    public Object b() {
        return b5.n_2.o;
    }

    @Override
    public void c(Object obj) {
    }

    @Override
    public void d(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        mediaMetadataRetriever.setDataSource(new b0_2(byteBuffer));
    }

    @Override
    public Object construct() {
        switch (this.kind) {
            case 0:
                return new TreeMap();
            default:
                return new ArrayDeque();
        }
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        switch (this.kind) {
            case 5:
                return new c3.f_2(new p8.d_2(this, 7), 0);
            default:
                return new d0_2(multiFactory.build(Uri.class, AssetFileDescriptor.class), 0);
        }
    }
}
