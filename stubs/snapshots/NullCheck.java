// Stand-in for an unidentified library predicate (SharedFunction kind 5): reports whether the argument is null.
package snapshots;

public final class NullCheck {
    public static Boolean isNull(Object obj) {
        return Boolean.valueOf(obj == null);
    }
}
