// Stand-in for the first part of a library pair.
package app.pool;

public class PrimaryPart {
}
