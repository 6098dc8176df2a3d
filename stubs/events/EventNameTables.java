// Stand-in for the measurement library's event-name tables (not served): a small table of this project's own, internal
// short names and, at the same index, the public names they are sent as.
package events;

public final class EventNameTables {
  public static final String[] fromNames = {"_s", "_e", "_vs"};
  public static final String[] toNames = {"session_start", "user_engagement", "screen_view"};

  private EventNameTables() {}
}
