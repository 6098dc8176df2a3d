// Stand-in for the analytics-connector's list of event names never forwarded (not served): a small list of this project's own.
package events;

import sets.NameSet;

public final class EventFilter {
  public static final NameSet excludedNames = new NameSet("_ac", "_ai", "_in");

  private EventFilter() {}
}
