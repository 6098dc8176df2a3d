// Stand-in for the DataStore wrapper DataStoreSupplier kind 6 builds around a DataStoreConfig (a DataStore internal).
package app.config;

import app.filestore.DataStoreConfig;

public final class ConfigWrapper {
  public final DataStoreConfig config;

  public ConfigWrapper(DataStoreConfig config) {
    this.config = config;
  }
}
