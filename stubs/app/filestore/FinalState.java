// Stand-in for DataStore's internal Final state (package-private in datastore-core): the store has stopped with this
// exception.
package app.filestore;

public final class FinalState {
    public final Throwable finalException;

    public FinalState(Throwable finalException) {
        this.finalException = finalException;
    }
}
