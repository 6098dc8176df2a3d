// Stand-in for DataStore's SingleProcessDataStore as CallbackAdapter kind 5 (its actor's completion) reaches it: the
// downstream state g (g(value) sets it), the file c(), and the set of active file paths j with its lock k. j and k are
// app.filestore.FileDataStore's, so a path that DataStoreSupplier registers is the one released here.
package l1;

import app.filestore.FileDataStore;

import java.io.File;
import java.util.Set;

public class h0_2 {
    public static final Set<String> j = FileDataStore.activeFiles;
    public static final Object k = FileDataStore.activeFilesLock;
    public final State g = new State();
    private final File file;

    public h0_2(File file) {
        this.file = file;
    }

    public File c() {
        return file;
    }

    public static final class State {
        public volatile Object value;

        public void g(Object value) {
            this.value = value;
        }
    }
}
