// Stand-in for Play Core's connection runnables; kind 1 (the only one built) is "service disconnected": forgets the binder.
package r7;

import app.connection.MultiServiceConnection;

public final class m_2 implements Runnable {
  private final MultiServiceConnection connection;
  private final int kind;

  public m_2(MultiServiceConnection connection, int kind) {
    this.connection = connection;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 1) {
      ((o_2) connection.getTarget()).service = null;
    }
  }
}
