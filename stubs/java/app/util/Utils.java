// Stand-in for Retrofit's Utils.throwIfFatal.
package app.util;

public final class Utils {
    /** Rethrows errors that must not be swallowed; anything else is left to the caller. */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) throw (VirtualMachineError) t;
        if (t instanceof ThreadDeath) throw (ThreadDeath) t;
        if (t instanceof LinkageError) throw (LinkageError) t;
    }
}
