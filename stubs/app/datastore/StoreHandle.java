// Stand-in for DataStore's store whose current state DataStoreSupplier kind 0 reads (its state flow is private).
package app.datastore;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StoreHandle {
  public final MutableStateFlow<Object> state;

  public StoreHandle(MutableStateFlow<Object> state) {
    this.state = state;
  }
}
