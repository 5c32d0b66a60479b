// Stand-in for AndroidX core: FontsContractCompat's style extractor (weight index and italic flag of a font entry).
package receivers;

public interface StyleExtractor {
    int getIndex(Object entry);

    boolean isFlagSet(Object entry);
}
