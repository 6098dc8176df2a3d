// Stand-in for the stdlib's collectionSizeOrDefault(10): the size of a Collection, else 10.
package u9;

import kotlin.collections.CollectionsKt;

public final class i_2 {
    public static int C(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
