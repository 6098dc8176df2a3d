// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder (renamed androidx.emoji2.text.ConfigSettings).
package androidx.emoji2.text;

public class ConfigSettings {
    public long fetchTimeoutSeconds = 60L;
    public long fetchIntervalSeconds = 43200L;

    /** The builder. */
    public ConfigSettings(int unused) {
    }

    /** build() */
    public ConfigSettings(ConfigSettings builder) {
        this.fetchTimeoutSeconds = builder.fetchTimeoutSeconds;
        this.fetchIntervalSeconds = builder.fetchIntervalSeconds;
    }
}
