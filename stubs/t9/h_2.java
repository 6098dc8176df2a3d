// Stand-in for the renamed kotlin.Unit: a is Unit.INSTANCE.
package t9;

import kotlin.Unit;

public final class h_2 {
    public static final Unit a = Unit.INSTANCE;
}
