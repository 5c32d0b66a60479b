// Stand-in for a Firebase component registrar marker (renamed); RegistrarImpl adds nothing to it.
package registry;

public interface Registrar {
}
