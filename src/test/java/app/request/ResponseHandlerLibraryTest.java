/*
 * Tests ResponseHandler in four modes, each choosing what target holds. Mode 11 reads header bytes
 * from a stream, mode 6 keeps a pool of at most ten buffer holders, and mode 5 gives a main-thread
 * Handler that sends asynchronous messages. Mode 20 clears the messaging preferences on one
 * construction but leaves a later value alone.
 */
package app.request;

import static org.junit.Assert.*;

import android.content.*;
import android.os.*;
import buffers.BufferHolder;
import decoders.EndOfStreamException;
import java.io.*;
import java.util.Queue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerLibraryTest {
    @Test
    public void streamReaderReadsHeaderBytes() throws IOException {
        ResponseHandler reader = new ResponseHandler((Object) new ByteArrayInputStream(new byte[]{0x12, 0x34, -1, 1, 2, 3, 4, 5}), 11);
        // Two bytes are read big-endian: 0x12, 0x34 gives 0x1234.
        assertEquals(0x1234, reader.readInt());
        // One byte, read unsigned: the byte -1 gives 255.
        assertEquals(255, reader.readShort());
        byte[] buffer = new byte[4];
        // Reads the next two bytes (1 and 2) into the buffer and returns the count.
        assertEquals(2, reader.readFully(2, buffer));
        // A negative skip does nothing and returns 0.
        assertEquals(0, reader.skip(-1));
        // Only three bytes (3, 4, 5) remain, so asking to skip 10 skips 3.
        assertEquals(3, reader.skip(10));
        // At the end, a zero-length read returns 0 instead of throwing.
        assertEquals(0, reader.readFully(0, buffer));
        // Any read that needs a byte after the end throws EndOfStreamException.
        assertThrows(EndOfStreamException.class, () -> reader.readShort());
        assertThrows(EndOfStreamException.class, () -> reader.readFully(4, buffer));
    }

    @Test
    public void poolKeepsAtMostTenHolders() {
        ResponseHandler pool = new ResponseHandler(6);
        BufferHolder first = pool.acquire();
        pool.release(first);
        // A released holder is handed out again by the next acquire.
        assertSame(first, pool.acquire());
        for (int i = 0; i < 12; i++) pool.release(new BufferHolder());
        // Twelve releases into an empty pool leave only ten holders, so releases beyond the cap
        // are dropped.
        assertEquals(10, ((Queue) pool.target).size());
    }

    @Test
    public void mainHandlerPostsAsynchronousMessages() {
        Handler handler = (Handler) new ResponseHandler(5).target;
        boolean[] ran = {false};
        Message message = Message.obtain(handler, () -> ran[0] = true);
        handler.sendMessage(message);
        // The handler marks the message asynchronous when it is sent.
        assertTrue(message.isAsynchronous());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    @Test
    public void messagingStoreIsClearedOnlyAfterARestore() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
        prefs.edit().putString("token", "restored").commit();
        new ResponseHandler(context, 20);
        // The first construction removed the stored token.
        assertTrue(prefs.getAll().isEmpty());
        prefs.edit().putString("token", "kept").commit();
        new ResponseHandler(context, 20);
        // A value written after that survives another construction, so the clearing did not
        // repeat.
        assertEquals("kept", prefs.getString("token", null));
    }
}
