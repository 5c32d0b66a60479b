package app.http;

import static org.junit.Assert.*;

import java.io.IOException;
import org.junit.Test;

public class HttpHelpersTest {
    @Test
    public void hexCipherSuitesAndPadding() throws IOException {
        assertArrayEquals(new byte[]{0x0A, (byte) 0xFF}, ListFactory.hexToByteString("0aFF").l);
        assertEquals("Unexpected hex string: abc", assertThrows(IllegalArgumentException.class, () -> ListFactory.hexToByteString("abc")).getMessage());
        ba.h_2 tls = NullFactory.registerCipherSuite(null, "TLS_T12_TEST");
        assertSame(tls, new NullFactory().getCipherSuite("SSL_T12_TEST"));
        assertEquals(5, NullFactory.subtractPadding(10, 8, 4));
        java.util.List protocols = java.util.Arrays.asList(okhttp3.Protocol.HTTP_1_0, okhttp3.Protocol.HTTP_1_1, okhttp3.Protocol.HTTP_2);
        assertEquals(java.util.Arrays.asList("http/1.1", "h2"), NullFactory.filterProtocols(protocols));
        assertArrayEquals("\u0008http/1.1\u0002h2".getBytes(), NullFactory.encodeProtocols(protocols));
        assertEquals("PROTOCOL_ERROR padding 10 > remaining length 9", assertThrows(IOException.class, () -> NullFactory.subtractPadding(10, 8, 10)).getMessage());
    }
}
