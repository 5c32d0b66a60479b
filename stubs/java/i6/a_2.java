// Stand-in for a Play services zza supplier.
package i6;

public interface a_2 {
    Object zza();
}
