// Stand-in for DataStore's SingleProcessDataStore as CallbackAdapter kind 5 (its actor's completion) reaches it: the
// downstream state (setValue sets it), the file, and the set of active file paths with its lock. Those two are
// FileDataStore's, so a path that DataStoreSupplier registers is the one released here.
package app.filestore;

import java.io.File;
import java.util.Set;

public class SingleProcessStore {
    public static final Set<String> activeFiles = FileDataStore.activeFiles;
    public static final Object activeFilesLock = FileDataStore.activeFilesLock;
    public final State downstreamFlow = new State();
    private final File file;

    public SingleProcessStore(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public static final class State {
        public volatile Object value;

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
