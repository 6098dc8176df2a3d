/*
 * Checks two refusals DataStoreSupplier makes when its File is requested: a second FileDataStore
 * on a path already claimed, and a preferences file without the preferences_pb extension. Claimed
 * paths live in the static activeFiles set.
 */
package app.datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.filestore.FileDataStore;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataStoreSupplierTest {
  private final File file = new File("/tmp/lib2-test/settings.preferences_pb");

  @After
  public void release() {
    // The claim outlives the test, so it is released here; otherwise a later store on this path
    // would be refused.
    FileDataStore.activeFiles.remove(file.getAbsolutePath());
  }

  @Test
  public void secondStoreOnTheSameFileIsRefused() {
    assertEquals(file, new DataStoreSupplier(new FileDataStore(() -> file), 3).invoke());
    assertTrue(FileDataStore.activeFiles.contains(file.getAbsolutePath()));

    IllegalStateException e = assertThrows(IllegalStateException.class,
        () -> new DataStoreSupplier(new FileDataStore(() -> new File(file.getPath())), 3).invoke());
    assertTrue(e.getMessage().startsWith("There are multiple DataStores active for the same file"));
  }

  @Test
  public void preferencesFileMustEndInPreferencesPb() {
    assertEquals(file, new DataStoreSupplier((kotlin.jvm.functions.Function0<File>) () -> file, 4).invoke());
    // Both a different extension and no extension fail; only names ending in preferences_pb pass.
    for (String name : new String[] {"settings.pb", "settings"}) {
      IllegalStateException e = assertThrows(IllegalStateException.class,
          () -> new DataStoreSupplier((kotlin.jvm.functions.Function0<File>) () -> new File(name), 4).invoke());
      assertTrue(e.getMessage().contains("does not match required extension for Preferences file: preferences_pb"));
    }
  }
}
