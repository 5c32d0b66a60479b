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
        assertEquals("PROTOCOL_ERROR padding 10 > remaining length 9", assertThrows(IOException.class, () -> NullFactory.subtractPadding(10, 8, 10)).getMessage());
    }
}
