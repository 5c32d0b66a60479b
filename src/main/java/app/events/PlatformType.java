package app.events;

import app.encoding.NumberedEnum;

/**
 * UNKNOWN_OS takes 0, the same default slot the other numbered enums here use for unknown.
 */
public enum PlatformType implements NumberedEnum {
    UNKNOWN_OS(0),

    /** Identifier for Android platform. */
    ANDROID(1),

    /** Identifier for iOS platform. */
    IOS(2),

    WEB(3);

    public final int value;

    private PlatformType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }


}
