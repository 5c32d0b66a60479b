/*
 * Tests JSON element printing and equality. Objects print in insertion order with escaped strings,
 * and the lenient writer allows NaN. Primitives compare by numeric value across number types, but
 * a string never equals a number. Every NullElement equals the singleton.
 */
package app.json;

import static org.junit.Assert.*;

import org.junit.Test;

public class JsonElementTest {
    @Test
    public void elementsPrintAsJson() {
        ObjectElement object = new ObjectElement();
        // The expected output keeps the insertion order n, s, b, z.
        object.properties.put("n", new PrimitiveElement(5));
        // The embedded quote is printed escaped as \".
        object.properties.put("s", new PrimitiveElement("a\"b"));
        object.properties.put("b", new PrimitiveElement(true));
        object.properties.put("z", NullElement.INSTANCE);
        assertEquals("{\"n\":5,\"s\":\"a\\\"b\",\"b\":true,\"z\":null}", object.toString());
        // the writer is lenient, so a NaN prints instead of failing
        assertEquals("NaN", new PrimitiveElement(Double.NaN).toString());
    }

    @Test
    public void primitivesCompareByTheirRules() {
        PrimitiveElement intFive = new PrimitiveElement(5);
        // An int and a long with the same value are equal and hash the same.
        assertEquals(intFive, new PrimitiveElement(5L));
        assertEquals(intFive.hashCode(), new PrimitiveElement(5L).hashCode());
        assertEquals(new PrimitiveElement(1), new PrimitiveElement(1.0d));
        // NaN equals NaN here, even across double and float.
        assertEquals(new PrimitiveElement(Double.NaN), new PrimitiveElement(Float.NaN));
        assertNotEquals(new PrimitiveElement(1), new PrimitiveElement(1.5d));
        // A numeric string does not equal the number, yet getNumber on the string "7" still parses
        // to 7.
        assertNotEquals(new PrimitiveElement("1"), new PrimitiveElement(1));
        assertEquals(7, new PrimitiveElement("7").getNumber().intValue());
        // A newly made NullElement equals the singleton instance.
        assertEquals(NullElement.INSTANCE, new NullElement());
        assertNotEquals(NullElement.INSTANCE, new ObjectElement());
    }
}
