// Stand-in for Firebase measurement's OnEventListener (not served), in the parameter order EventForwarder uses.
package common;

import android.os.Bundle;

public interface EventListener {
  void onEvent(long timestampMillis, Bundle params, String origin, String name);
}
