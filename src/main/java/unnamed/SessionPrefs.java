/*
 * Session state kept in SharedPreferences: the time of the last activity, the current session id,
 * whether a new session is pending, the stored ffr value and whether measurement is enabled. A
 * session has expired once more than SESSION_TIMEOUT_MILLIS have passed since the last activity.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SessionPrefs {
    public static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    public final Pref<Long> lastTimestamp;
    public final Pref<Long> sessionId;
    public final Pref<Boolean> sessionPending;
    public final Pref<Boolean> measurementEnabled;
    public final Pref<String> ffrValue;

    public SessionPrefs(SharedPreferences preferences) {
        lastTimestamp = new Pref<>(preferences, "last_pause_time", 0L);
        sessionId = new Pref<>(preferences, "session_id", 0L);
        sessionPending = new Pref<>(preferences, "session_pending", false);
        measurementEnabled = new Pref<>(preferences, "measurement_enabled", true);
        ffrValue = new Pref<>(preferences, "ffr", null);
    }

    public boolean isSessionExpired(long now) {
        return now - lastTimestamp.get() > SESSION_TIMEOUT_MILLIS;
    }

    /** One stored value of type Long, Boolean or String, with the default used until it is set. */
    public static final class Pref<T> {
        private final SharedPreferences preferences;
        private final String key;
        private final T defaultValue;

        Pref(SharedPreferences preferences, String key, T defaultValue) {
            this.preferences = preferences;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            Object value = preferences.getAll().get(key);
            return value == null ? defaultValue : (T) value;
        }

        public void set(T value) {
            SharedPreferences.Editor editor = preferences.edit();
            if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else {
                editor.putString(key, (String) value);
            }
            editor.apply();
        }
    }
}
