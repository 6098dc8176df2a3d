// Stand-in for kotlin.ResultKt.createFailure: wraps the exception in a failed result (t9.e_2).
package t9;

public final class f_2 {
    public static Object n(Throwable exception) {
        return new e_2(exception);
    }
}
