// Stand-in for an unidentified library predicate (SharedFunction kind 5): reports whether the argument is null.
package h6;

public final class g_2 {
    public static Boolean b(Object obj) {
        return Boolean.valueOf(obj == null);
    }
}
