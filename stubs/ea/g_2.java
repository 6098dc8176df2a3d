// Stand-in for the renamed kotlin.jvm.internal.Lambda: a Lambda of the given arity.
package ea;

import kotlin.jvm.internal.Lambda;

public abstract class g_2 extends Lambda {
    public g_2(int arity) {
        super(arity);
    }
}
