/*
 * Holds the one Session passed at construction; loading the class also constructs an ErrorListener
 * with 20.
 */
package app.events;

import app.support.ErrorListener;

public final class MessageWrapper {
    public final static int DEFAULT_VALUE = 0;

    static {
        new ErrorListener(20);
    }

    public final Session session;

    public MessageWrapper(Session session) {
        this.session = session;
    }

}
