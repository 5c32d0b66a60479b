// Stand-in for Lottie FileExtension: the cache file extensions.
package app.core;

public enum CacheFileType {
    JSON(".json"), ZIP(".zip");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }
}
