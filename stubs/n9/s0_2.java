// Stand-in for Firebase Sessions' SessionLifecycleClient (not served): its background context `a`, the service
// Messenger `b` and the queue `c` of messages waiting for the service.
package n9;

import android.os.Message;
import android.os.Messenger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import kotlin.coroutines.CoroutineContext;

public final class s0_2 {
  public final CoroutineContext a;
  public Messenger b;
  public final BlockingQueue<Message> c = new LinkedBlockingDeque<>(20);

  public s0_2(CoroutineContext a) {
    this.a = a;
  }
}
