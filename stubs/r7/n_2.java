// Stand-in for Play Core's "service connected" runnable: records the binder on the connection's o_2.
package r7;

import android.os.IBinder;

import app.connection.MultiServiceConnection;

public final class n_2 implements Runnable {
  private final MultiServiceConnection connection;
  private final IBinder binder;

  public n_2(MultiServiceConnection connection, IBinder binder) {
    this.connection = connection;
    this.binder = binder;
  }

  @Override
  public void run() {
    ((o_2) connection.getTarget()).service = binder;
  }
}
