// Stand-in for the stdlib's EmptyList: p is the empty list.
package u9;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    public static final List p = CollectionsKt.emptyList();
}
