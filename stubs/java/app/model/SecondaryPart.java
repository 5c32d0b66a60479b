// Stand-in for the second part of a library pair.
package app.model;

public class SecondaryPart {
}
