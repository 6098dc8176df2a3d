// Stand-in for DataStore's SingleProcessDataStore private members (datastore-core 1.0.0 keeps them private): the file
// producer, and the one set of active file paths with its lock.
package app.filestore;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class FileDataStore {
  public static final Set<String> activeFiles = new LinkedHashSet<>();
  public static final Object activeFilesLock = new Object();

  public final Function0<Object> produceFile;

  public FileDataStore(Function0<Object> produceFile) {
    this.produceFile = produceFile;
  }
}
