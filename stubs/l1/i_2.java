// Stand-in for DataStore's internal Final state: the store has stopped with this exception.
package l1;

public final class i_2 {
    public final Throwable a;

    public i_2(Throwable a) {
        this.a = a;
    }
}
