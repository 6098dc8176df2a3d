// Stand-in for the stdlib's IntArray.copyInto under its renamed names: I(destinationOffset, startIndex, endIndex,
// source, destination) and K(source, destination) copying all of source to the start of destination.
package ja;

import kotlin.collections.ArraysKt;

public final class h_2 {
    public static int[] I(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static int[] K(int[] source, int[] destination) {
        return ArraysKt.copyInto(source, destination, 0, 0, source.length);
    }
}
