// Stand-in for the library's fallback process-name lookup (SharedFunction kinds 13 and 14): it knows no name.
package ma;

public final class w_2 {
    public static String r() {
        return null;
    }
}
