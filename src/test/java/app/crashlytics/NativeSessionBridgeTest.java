/*
 * Tests NativeSessionBridge over a DoubleCheckProvider that has no value yet. Until the provider
 * is set, queries answer NO_OP or false and opens are held back. Setting the provider replays the
 * held open to the arriving component, and later queries are answered by that component.
 */
package app.crashlytics;

import static org.junit.Assert.*;

import app.di.DoubleCheckProvider;
import app.providers.NativeSessionFileProvider;
import app.reports.SessionSettings;
import app.sessions.OpenSessionRunnable;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeSessionBridgeTest {
    @Test
    public void opensWaitUntilTheNativeComponentArrives() {
        // PENDING starts the provider with no value, so the bridge has nothing to delegate to.
        DoubleCheckProvider deferred = new DoubleCheckProvider(DoubleCheckProvider.DEFAULT_HANDLER, DoubleCheckProvider.PENDING);
        NativeSessionBridge bridge = new NativeSessionBridge(deferred);
        // Before the component arrives, every session lookup returns the shared NO_OP and both
        // checks answer false.
        assertSame(NativeSessionBridge.NO_OP, bridge.sessionFor("s1"));
        assertFalse(bridge.isReady() || bridge.hasNativeSession("s1"));
        // Called with null settings. The open is held rather than dropped, as the later asserts
        // show.
        bridge.openNativeSession("s1", "gen", 42L, null);

        List<Object> nativeCalls = new ArrayList<>();
        // The arriving component is another bridge whose argument records each object handed to it
        // in nativeCalls.
        NativeSessionBridge component = new NativeSessionBridge(nativeCalls::add);
        // Setting the provider both makes the delegate available and replays the held open.
        deferred.set(() -> component);
        assertSame(component, bridge.delegate.get());
        // The second recorded object is the replayed open, carrying the original session id.
        assertEquals("s1", ((OpenSessionRunnable) nativeCalls.get(1)).sessionId); // the queued open reached it
    }

    @Test
    public void queriesReachAnyNativeComponent() {
        DoubleCheckProvider deferred = new DoubleCheckProvider(DoubleCheckProvider.DEFAULT_HANDLER, DoubleCheckProvider.PENDING);
        NativeSessionBridge bridge = new NativeSessionBridge(deferred);
        bridge.openNativeSession("s1", "gen", 42L, null);
        NativeSessionFileProvider files = new NativeSessionFileProvider();
        List<String> opened = new ArrayList<>();
        // A hand-written listener, used to show the bridge forwards to any implementation and not
        // only to another bridge.
        deferred.set(() -> new SessionListener() {
            @Override public NativeSessionFileProvider sessionFor(String id) { return files; }
            @Override public boolean isReady() { return true; }
            @Override public boolean hasNativeSession(String id) { return id.equals("s1"); }
            @Override public void openNativeSession(String id, String detail, long at, SessionSettings s) { opened.add(id); }
        });
        // Exactly one open reached the listener: the one made before the provider was set.
        assertEquals(Arrays.asList("s1"), opened);
        // Once set, queries pass straight through, so the very same provider object comes back.
        assertSame(files, bridge.sessionFor("s1"));
        assertTrue(bridge.isReady() && bridge.hasNativeSession("s1"));
    }
}
