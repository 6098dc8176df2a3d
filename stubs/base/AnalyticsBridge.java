// Stand-in for the Firebase analytics-connector bridge (not served): the client it reports to.
package base;

import messaging.AnalyticsClient;

public final class AnalyticsBridge {
  public final AnalyticsClient client;

  public AnalyticsBridge(AnalyticsClient client) {
    this.client = client;
  }
}
