// Stand-in for a shrinker-outlined string helper: appends a then b to the builder and returns its text.
package h;

public final class i0_2 {
    public static String k(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
