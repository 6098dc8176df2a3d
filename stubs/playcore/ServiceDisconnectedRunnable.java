// Stand-in for Play Core's connection runnables; kind 1 (the only one built) is "service disconnected": forgets the binder.
package playcore;

import app.connection.MultiServiceConnection;

public final class ServiceDisconnectedRunnable implements Runnable {
  private final MultiServiceConnection connection;
  private final int kind;

  public ServiceDisconnectedRunnable(MultiServiceConnection connection, int kind) {
    this.connection = connection;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 1) {
      ((ServiceConnectionManager) connection.getTarget()).service = null;
    }
  }
}
