// Stand-in for DataStore Preferences' Preferences (datastore-preferences is not served): only its Key and the key's name.
package androidx.datastore.preferences.core;

public abstract class Preferences {
    public static final class Key<T> {
        private final String name;

        public Key(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
