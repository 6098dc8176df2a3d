// Stand-in for the Firebase analytics-connector listener (not served) that EventForwarder sends its bundles to.
package messaging;

import android.os.Bundle;

public interface AnalyticsClient {
  void send(int id, Bundle extras);
}
