// Stand-in for the default builder step of ReviewHelper's kind 5 (library not identified).
package app.config;

public final class ConfigDefault {
}
