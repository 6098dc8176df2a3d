// Stand-in for the Firebase analytics-connector event tracker (not served): the names it tracks and the client it reports to.
package tracking;

import java.util.Set;

import messaging.AnalyticsClient;

public final class EventTracker {
  public final Set<String> trackedEvents;
  public final AnalyticsClient client;

  public EventTracker(Set<String> trackedEvents, AnalyticsClient client) {
    this.trackedEvents = trackedEvents;
    this.client = client;
  }
}
