// Stand-in for the Firebase analytics-connector event tracker (not served): the names it tracks and the client it reports to.
package tracking;

import java.util.Set;

public final class EventTracker {
  public final Set<String> trackedEvents;
  public final Object client;

  public EventTracker(Set<String> trackedEvents, Object client) {
    this.trackedEvents = trackedEvents;
    this.client = client;
  }
}
