// Stand-in for Firebase Sessions' send-queued-events coroutine block (not served): sends each drained message through
// the client's service Messenger. A Function2 of (scope, continuation), so it can be launched as a suspend block.
package sessions;

import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SendQueuedMessages implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  private final SessionLifecycleClient client;
  private final List<?> messages;

  public SendQueuedMessages(SessionLifecycleClient client, List<?> messages, Continuation<?> completion) {
    this.client = client;
    this.messages = messages;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
    for (Object message : messages) {
      try {
        if (client.service != null) {
          client.service.send((Message) message);
        }
      } catch (RemoteException e) {
        Log.w("SessionLifecycleClient", "Unable to deliver message", e);
      }
    }
    return Unit.INSTANCE;
  }
}
