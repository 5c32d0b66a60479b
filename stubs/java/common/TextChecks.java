// Stand-in for a library helper class whose static field the callers read (and do not use).
package common;

public final class TextChecks {
    public static int checkMode;
}
