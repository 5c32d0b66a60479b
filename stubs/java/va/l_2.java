// Stand-in for Kotlin Function1 under an obfuscated name: e = invoke.
package va;

public interface l_2 {
    Object e(Object arg);
}
