/*
 * Empty annotation; its class object serves as the default qualifier in QualifiedKey.
 */
package app.di;

public @interface Qualifier {
}
