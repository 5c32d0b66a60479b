// Stand-in for the configuration object that ReviewHelper's kind 5 builds its builder around (library not identified).
package app.config;

public final class JsonConfig {
}
