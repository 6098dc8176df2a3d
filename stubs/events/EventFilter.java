// Stand-in for the analytics-connector's table of event names never forwarded (not served).
package events;

import sets.NameSet;

public final class EventFilter {
  public static final NameSet excludedNames = new NameSet("_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "campaign_details",
      "_ug", "_iapx", "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire");

  private EventFilter() {}
}
