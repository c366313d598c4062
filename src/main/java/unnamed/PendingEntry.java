/*
 * A queued topic operation, stored as "<operation>!<topic>": S subscribes, U unsubscribes. A
 * "/topics/" prefix is dropped, and a topic that is not a valid topic name is refused.
 */
package unnamed;

import java.util.regex.Pattern;

public final class PendingEntry {
    public static final Pattern pattern = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    public final String operation;
    public final String topic;

    public PendingEntry(String operation, String topic) {
        if (topic != null && topic.startsWith("/topics/")) {
            topic = topic.substring("/topics/".length());
        }
        if (topic == null || !pattern.matcher(topic).matches()) {
            throw new IllegalArgumentException("Invalid topic name: " + topic + " does not match the allowed format " + pattern);
        }
        this.operation = operation;
        this.topic = topic;
    }
}
