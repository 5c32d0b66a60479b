// Stand-in for Glide: the resource-id model kinds of ResourceLoader.
package loaders;

public enum ResourceIds {
    DEFAULT
}
