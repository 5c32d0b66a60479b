// Stand-in for Kotlin's Intrinsics under an obfuscated name: null checks and equality.
package com.google.firebase.messaging;

public class t {
    public static void k(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void j(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void h(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static boolean a(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
