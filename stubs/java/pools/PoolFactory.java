// Stand-in for AndroidX/Glide FactoryPools.Factory.
package pools;

public interface PoolFactory {
    Object create();
}
