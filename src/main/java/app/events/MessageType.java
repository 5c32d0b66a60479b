/*
 * Message kinds with fixed integer codes from 0 to 3; getNumber returns the code given to each
 * constant.
 */
package app.events;

import app.encoding.NumberedEnum;

public enum MessageType implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    private MessageType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }


}
