// Stand-in for Glide: the resource-id model kinds of ResourceReader.
package loaders;

public enum ResourceIds {
    DEFAULT
}
