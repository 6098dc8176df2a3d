// Stand-in for GMS Tasks' OnCompleteListener as the splash's renamed task classes use it (renamed tasks.OnCompleteListener).
package tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
