// Stand-in for the renamed kotlin.jvm.internal.Intrinsics calls of the snapshots code (and createCoroutineUnintercepted):
// each hands on to the real stdlib member.
package v9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    public static void g(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void I(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static Continuation n(Continuation completion, Object receiver, Object block) {
        return IntrinsicsKt.createCoroutineUnintercepted((Function2) block, receiver, completion);
    }
}
