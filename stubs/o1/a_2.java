// Stand-in for DataStore Preferences' MutablePreferences (datastore-preferences is not served): empty preferences,
// frozen when startFrozen is true.
package o1;

public final class a_2 {
    public final boolean startFrozen;

    public a_2(boolean startFrozen) {
        this.startFrozen = startFrozen;
    }
}
