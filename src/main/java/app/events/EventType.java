/*
 * Event kinds with fixed integer codes; getNumber returns each constant's code, 0 for
 * UNKNOWN_EVENT.
 */
package app.events;

import app.encoding.NumberedEnum;

public enum EventType implements NumberedEnum {
    UNKNOWN_EVENT(0),

    MESSAGE_DELIVERED(1),

    MESSAGE_OPEN(2);

    public final int value;

    private EventType(int value) {
    this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }

}
