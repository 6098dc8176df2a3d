// Stand-in for Firebase measurement's conditional user property parcel (not served), ParcelCreator type 23: only the constructor ParcelCreator uses.
package measurement;


public final class ConditionalProperty {
  public final String packageName;
  public final String origin;
  public final UserAttribute userAttribute;
  public final long creationTime;
  public final boolean active;
  public final String triggerEventName;
  public final EventParcel timedOutEvent;
  public final long triggerTimeout;
  public final EventParcel triggeredEvent;
  public final long timeToLive;
  public final EventParcel expiredEvent;

  public ConditionalProperty(String packageName, String origin, UserAttribute userAttribute, long creationTime, boolean active, String triggerEventName, EventParcel timedOutEvent, long triggerTimeout, EventParcel triggeredEvent, long timeToLive, EventParcel expiredEvent) {
    this.packageName = packageName;
    this.origin = origin;
    this.userAttribute = userAttribute;
    this.creationTime = creationTime;
    this.active = active;
    this.triggerEventName = triggerEventName;
    this.timedOutEvent = timedOutEvent;
    this.triggerTimeout = triggerTimeout;
    this.triggeredEvent = triggeredEvent;
    this.timeToLive = timeToLive;
    this.expiredEvent = expiredEvent;
  }
}
