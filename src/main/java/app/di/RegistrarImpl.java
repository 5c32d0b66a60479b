/*
 * Final implementation of Registrar that declares no members of its own.
 */
package app.di;

import registry.Registrar;

public final class RegistrarImpl implements Registrar {
}
