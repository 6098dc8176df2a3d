// Stand-in for Play Core's service-connection holder (internal, not public in app-update): its logger `b`, its handler
// `a()`, and the binder the posted n_2/m_2 runnables record.
package r7;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.util.Locale;

public final class o_2 {
  public final Logger b = new Logger();
  public IBinder service;
  private final Handler handler = new Handler(Looper.getMainLooper());

  public Handler a() {
    return handler;
  }

  public static final class Logger {
    public void a(String format, Object... args) {
      Log.i("PlayCore", String.format(Locale.US, format, args));
    }
  }
}
