// Stand-in for the renamed kotlin.jvm.functions.Function1 whose invoke is named i: it is a real Function1, so
// invoke(Object) runs i(Object).
package da;

import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1 {
    Object i(Object obj);

    @Override
    default Object invoke(Object obj) {
        return i(obj);
    }
}
