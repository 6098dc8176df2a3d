// Stand-in for Firebase measurement's name-table lookup (not served) that EventForwarder calls.
package events;

public final class EventNameLookup {
  private EventNameLookup() {}

  /** Returns to[i] for the first from[i] equal to name, or null when name is not in from. */
  public static String replaceName(String name, String[] from, String[] to) {
    for (int i = 0; i < Math.min(from.length, to.length); i++) {
      if (from[i].equals(name)) {
        return to[i];
      }
    }
    return null;
  }
}
