// Stand-in for kotlin.Result.Failure (internal in the stdlib): a failed result holding its exception.
package t9;

public final class e_2 {
    public final Throwable exception;

    public e_2(Throwable exception) {
        this.exception = exception;
    }
}
