// Stand-in for Firebase Messaging: a received message (data map and optional notification part).
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class RemoteMessage {
    public static final class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    private final Map<String, String> data;
    private final Notification notification;
    /**
     * Each object gets a new random id. Firebase's getMessageId reads google.message_id from the
     * message and can give null.
     */
    private final String messageId = UUID.randomUUID().toString();

    /** A notification part exists when title or body is given. */
    public RemoteMessage(Map<String, String> data, String title, String body) {
        this.data = data != null ? data : new HashMap<>();
        this.notification = title != null || body != null ? new Notification(title, body) : null;
    }

    /** The parcelled form (app.parcel.ParcelableCreator's default): data keys and gcm.notification.title/body; null is empty. */
    public RemoteMessage(android.os.Bundle bundle) {
        this(new HashMap<>(), bundle == null ? null : bundle.getString("gcm.notification.title"), bundle == null ? null : bundle.getString("gcm.notification.body"));
        for (String key : bundle == null ? java.util.Collections.<String>emptySet() : bundle.keySet()) {
            if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key") && bundle.get(key) instanceof String) data.put(key, bundle.getString(key));
        }
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getMessageId() {
        return messageId;
    }

    public Notification getNotification() {
        return notification;
    }
}
