// Stand-in for DataStore Preferences' MutablePreferences (datastore-preferences is not served): empty preferences,
// frozen when startFrozen is true.
package androidx.datastore.preferences.core;

public final class MutablePreferences {
    public final boolean startFrozen;

    public MutablePreferences(boolean startFrozen) {
        this.startFrozen = startFrozen;
    }
}
