// Stand-in for Play Core's "service connected" runnable: records the binder on the connection's ServiceConnectionManager.
package playcore;

import android.os.IBinder;

import app.connection.MultiServiceConnection;

public final class ServiceConnectedRunnable implements Runnable {
  private final MultiServiceConnection connection;
  private final IBinder binder;

  public ServiceConnectedRunnable(MultiServiceConnection connection, IBinder binder) {
    this.connection = connection;
    this.binder = binder;
  }

  @Override
  public void run() {
    ((ServiceConnectionManager) connection.getTarget()).service = binder;
  }
}
