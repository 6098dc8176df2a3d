// Stand-in for the analytics-connector's immutable name set (a shaded ImmutableSet, not served): only contains().
package sets;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class NameSet {
  private final Set<String> names;

  public NameSet(String... names) {
    this.names = new HashSet<>(Arrays.asList(names));
  }

  public boolean contains(String name) {
    return names.contains(name);
  }
}
