// Stand-in for a library pair of two parts.
package app.pool;

import app.model.SecondaryPart;

public class PartPair {
    public final PrimaryPart primary;
    public final SecondaryPart secondary;

    public PartPair(PrimaryPart primary, SecondaryPart secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
