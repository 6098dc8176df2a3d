// Stand-in for Firebase measurement's event-name tables (not served): internal short names and, at the same index,
// the public names they stand for.
package events;

public final class EventNameTables {
  public static final String[] fromNames = {"_cd", "_ae", "_ui", "_au", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no", "_nr",
      "_ou", "_s", "_e", "_vs", "_ab"};
  public static final String[] toNames = {"app_clear_data", "app_exception", "app_remove", "app_update", "error", "first_open",
      "first_visit", "in_app_purchase", "notification_dismiss", "notification_foreground", "notification_open",
      "notification_receive", "os_update", "session_start", "user_engagement", "screen_view", "app_background"};

  private EventNameTables() {}
}
