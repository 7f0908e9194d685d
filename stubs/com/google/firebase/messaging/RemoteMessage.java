// Stand-in for firebase-messaging's RemoteMessage: one push as delivered to the app's messaging service, read from
// the delivery intent's extras the way FCM lays them out ("gcm.n.*" = the notification part, "google.*" = the
// message's own fields, other keys = the data).
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getMessageId() {
        return bundle.getString("google.message_id");
    }

    public String getMessageType() {
        return bundle.getString("message_type");
    }

    /** The send time in ms, 0 when the message has none. */
    public long getSentTime() {
        Object sent = bundle.get("google.sent_time");
        return sent instanceof Long ? (Long) sent : sent instanceof String ? Long.parseLong((String) sent) : 0L;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The notification part, null when the message carries data only. */
    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.")) return new Notification(bundle);
        }
        return null;
    }

    public static class Notification {
        private final Bundle bundle;

        Notification(Bundle bundle) {
            this.bundle = bundle;
        }

        public String getTitle() { return bundle.getString("gcm.n.title"); }
        public String getBody() { return bundle.getString("gcm.n.body"); }
        public String getIcon() { return bundle.getString("gcm.n.icon"); }
        public String getSound() { return bundle.getString("gcm.n.sound"); }
        public String getColor() { return bundle.getString("gcm.n.color"); }
        public String getClickAction() { return bundle.getString("gcm.n.click_action"); }
        public String getTag() { return bundle.getString("gcm.n.tag"); }

        public Uri getImageUrl() {
            String image = bundle.getString("gcm.n.image");
            return image == null ? null : Uri.parse(image);
        }
    }
}
