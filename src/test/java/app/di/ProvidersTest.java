/*
 * Tests three injection helpers. QualifiedKey equality and printing, SetProvider calling its
 * providers once and returning a read-only set, and DoubleCheckProvider running waiting consumers
 * when its value is set and new ones immediately after.
 */
package app.di;

import static org.junit.Assert.*;

import inject.Provider;
import java.util.*;
import org.junit.Test;

public class ProvidersTest {
    @Test
    public void qualifiedKeysCompareAsWritten() {
        QualifiedKey plain = QualifiedKey.ofType(String.class);
        QualifiedKey qualified = new QualifiedKey(Deprecated.class, String.class);
        // Using Qualifier.class as the qualifier is the same as an unqualified key, in both
        // equality and hash.
        assertEquals(plain, new QualifiedKey(Qualifier.class, String.class));
        assertEquals(plain.hashCode(), new QualifiedKey(Qualifier.class, String.class).hashCode());
        assertNotEquals(plain, qualified);
        assertNotEquals(plain, QualifiedKey.ofType(Integer.class));
        assertEquals("java.lang.String", plain.toString());
        // A qualified key prints "@" plus the annotation name, a space, then the type. The
        // unqualified key prints only the type.
        assertEquals("@java.lang.Deprecated java.lang.String", qualified.toString());
    }

    @Test
    public void lazySetCollectsItsProvidersOnce() {
        int[] calls = {0};
        // The second provider's value changes on every call ("b0", "b1", ...). The set matching on
        // the second get therefore proves the providers ran only once.
        SetProvider set = new SetProvider(Arrays.asList((Provider) () -> "a", (Provider) () -> "b" + calls[0]++));
        assertEquals(new HashSet<>(Arrays.asList("a", "b0")), set.get());
        assertEquals(new HashSet<>(Arrays.asList("a", "b0")), set.get());
        // The collected set cannot be modified.
        assertThrows(UnsupportedOperationException.class, () -> ((Set) set.get()).add("c"));
    }

    @Test
    public void deferredProviderHandsItsValueToWaitingConsumers() {
        DoubleCheckProvider deferred = new DoubleCheckProvider(DoubleCheckProvider.DEFAULT_HANDLER, DoubleCheckProvider.PENDING);
        List<Object> got = new ArrayList<>();
        // Consumers registered before a value exists are queued and run in registration order.
        deferred.whenAvailable(p -> got.add("first " + p.get()));
        deferred.whenAvailable(p -> got.add("second " + p.get()));
        assertTrue(got.isEmpty());
        // get gives null while still pending.
        assertNull(deferred.get());
        deferred.set(() -> "v");
        // Registered after set, this consumer runs at once, which is why "later v" is already in
        // the list.
        deferred.whenAvailable(p -> got.add("later " + p.get()));
        assertEquals(Arrays.asList("first v", "second v", "later v"), got);
        assertEquals("v", deferred.get());
    }
}
