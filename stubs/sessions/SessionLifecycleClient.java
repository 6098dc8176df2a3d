// Stand-in for Firebase Sessions' SessionLifecycleClient (not served): its background dispatcher, the service
// Messenger and the queue of messages waiting for the service.
package sessions;

import android.os.Message;
import android.os.Messenger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import kotlin.coroutines.CoroutineContext;

public final class SessionLifecycleClient {
  public final CoroutineContext backgroundDispatcher;
  public Messenger service;
  public final BlockingQueue<Message> queuedMessages = new LinkedBlockingDeque<>(20);

  public SessionLifecycleClient(CoroutineContext backgroundDispatcher) {
    this.backgroundDispatcher = backgroundDispatcher;
  }
}
