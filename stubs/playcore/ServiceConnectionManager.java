// Stand-in for Play Core's service-connection manager (internal, not public in app-update): its logger, its handler
// and the binder the posted ServiceConnectedRunnable/ServiceDisconnectedRunnable record.
package playcore;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.util.Locale;

public final class ServiceConnectionManager {
  public final Logger logger = new Logger();
  public IBinder service;
  private final Handler handler = new Handler(Looper.getMainLooper());

  public Handler handler() {
    return handler;
  }

  public static final class Logger {
    public void info(String format, Object... args) {
      Log.i("PlayCore", String.format(Locale.US, format, args));
    }
  }
}
