// Stand-in for an unidentified library callback that CallbackAdapter kind 11 completes through complete().
package snapshots;

public interface CompletionCallback {
    void complete();
}
