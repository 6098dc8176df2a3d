// Stand-in for a shrinker-merged helper class: c is the stdlib's IntArray binary search (the index, or
// -(insertion point + 1)), l is BuildCompat.isAtLeastS().
package f6;

import android.os.Build;

import java.util.Arrays;

public final class a_2 {
    public static int c(int[] sorted, int key) {
        return Arrays.binarySearch(sorted, key);
    }

    public static boolean l() {
        return Build.VERSION.SDK_INT >= 31;
    }
}
