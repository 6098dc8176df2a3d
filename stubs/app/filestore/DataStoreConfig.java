// Stand-in for the DataStore configuration object DataStoreSupplier kind 6 wraps (a DataStore internal, not public).
package app.filestore;

public final class DataStoreConfig {
}
