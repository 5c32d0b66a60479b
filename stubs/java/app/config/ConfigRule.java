// Stand-in for a builder step of ReviewHelper's kind 5 (library not identified).
package app.config;

public final class ConfigRule {
    public final int kind;

    public ConfigRule(int kind) {
        this.kind = kind;
    }
}
