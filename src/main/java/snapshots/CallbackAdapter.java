/*
 * A single-argument callback whose work depends on kind, with owner holding the value it captured.
 * invoke dispatches on kind. Kinds 0 and 6 through 10 compute or act directly: fanning a state out
 * to a list of callbacks, reacting to a Bluetooth connection status, rendering a collection
 * element, prefixing a line, slicing a character sequence by a range, or checking a copied
 * exception. Kind 5 and any kind without its own invoke case go through handleThrowable. That
 * method removes a store's file from the active set, runs a completion callback, or finishes a
 * pending operation.
 */
package snapshots;

import android.view.View;
import android.widget.ImageView;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothMouseActivity;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.filestore.FinalState;
import app.filestore.SingleProcessStore;

import utils.AnalyticsLogger;

/* Single-argument callback whose behaviour is chosen by kind; owner holds the captured value. */
public final class CallbackAdapter extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke and handleThrowable. Each branch casts owner to its own type:
     * List for 0, SingleProcessStore for 5, BluetoothMouseActivity for 6, AbstractCollection for
     * 7, String for 8, CharSequence for 9, Function1 for 10, CompletionCallback for 11, and
     * PendingOperationHolder for the rest. A mismatch fails with ClassCastException when the
     * callback runs.
     */
    public final int kind;
    public final Object owner;

    public CallbackAdapter(Object owner, int kind) {
        // Arity 1 tells the Kotlin Lambda base that this function takes exactly one argument.
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Reached from invoke for kind 5 and for every kind that invoke does not handle itself. Only
     * kind 5 reads th; the other kinds ignore it.
     */
    public final void handleThrowable(Throwable th) {
        switch (this.kind) {
            case 5:
                // A null throwable publishes no FinalState, but the file is still removed from the
                // active set below.
                if (th != null) {
                    ((SingleProcessStore) this.owner).downstreamFlow.setValue(new FinalState(th));
                }
                // The removal runs under SingleProcessStore.activeFilesLock, so it cannot interleave with code
                // that takes that lock.
                synchronized (SingleProcessStore.activeFilesLock) {
                    String absolutePath = ((SingleProcessStore) this.owner).getFile().getAbsolutePath();
                    SingleProcessStore.activeFiles.remove(absolutePath);
                }
                return;
            case 11:
                ((CompletionCallback) this.owner).complete();
                return;
            default:
                // In this branch pending.mode picks the work. Mode 2 blocks the calling thread on
                // a CountDownLatch. Any other mode completes a CompletionSource at most once.
                PendingOperation pending = ((PendingOperationHolder) this.owner).pending;
                switch (pending.mode) {
                    case 2:
                        try {
                            ((CountDownLatch) pending.target).await();
                        } catch (InterruptedException e) {
                            // The InterruptedException leaves unchanged and unwrapped, even though
                            // this method declares no checked exception.
                            throw sneakyThrow(e);
                        }
                        return;
                    default:
                        CompletionSource source = (CompletionSource) pending.target;
                        synchronized (source.lock) {
                            // source.completed is tested and set while holding source.lock, so only
                            // the first caller gets past this point and reaches source.callback.
                            if (source.completed) {
                                return;
                            }
                            source.completed = true;
                            source.result = null;
                        }
                        // This call runs after source.lock is released, so it never executes while
                        // holding that lock.
                        source.callback.onComplete(source);
                        return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Forwards the state to every collected callback.
                Intrinsics.checkNotNullParameter(obj, "state");
                List list = (List) this.owner;
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    ((kotlin.jvm.functions.Function1) list.get(index)).invoke(obj);
                }
                return Unit.INSTANCE;
            case 3:
                androidx.activity.result.d_2.v(obj);
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            case 5:
                handleThrowable((Throwable) obj);
                return Unit.INSTANCE;
            case 6:
                // A status of 0 shows the unable-to-connect message and clears
                // connectionInProgress. A status of 1 sets connectionInProgress. A status of 2
                // clears it, shows mouseLayout and hides the list, the mouse image and the right
                // icon. Null or any other value changes nothing.
                Integer num = (Integer) obj;
                if (num != null && num.intValue() == 0) {
                    BluetoothMouseActivity bluetoothMouseActivity = (BluetoothMouseActivity) this.owner;
                    String string = bluetoothMouseActivity.getString(R.string.unable_to_connect_this_device);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    AnalyticsLogger.showMessage(bluetoothMouseActivity, string);
                    bluetoothMouseActivity.connectionInProgress = false;
                } else if (num != null && num.intValue() == 1) {
                    ((BluetoothMouseActivity) this.owner).connectionInProgress = true;
                } else if (num != null && num.intValue() == 2) {
                    BluetoothMouseActivity bluetoothMouseActivity2 = (BluetoothMouseActivity) this.owner;
                    bluetoothMouseActivity2.connectionInProgress = false;
                    View mouseLayout = bluetoothMouseActivity2.mouseLayout;
                    // The view fields are lateinit-style. An unassigned one throws
                    // UninitializedPropertyAccessException naming the field, so the following
                    // throw null is never reached.
                    if (mouseLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mouseLayout");
                        throw null;
                    }
                    mouseLayout.setVisibility(View.VISIBLE);
                    View recyclerView = bluetoothMouseActivity2.recyclerView;
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                    recyclerView.setVisibility(View.GONE);
                    ImageView mouseImage = bluetoothMouseActivity2.mouseImage;
                    if (mouseImage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mouseImage");
                        throw null;
                    }
                    mouseImage.setVisibility(View.GONE);
                    bluetoothMouseActivity2.findViewById(R.id.iv_right_icon_id).setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 7:
                // The identity comparison lets a collection that contains itself print "(this
                // Collection)" instead of recursing into its own toString.
                return obj == ((kotlin.collections.AbstractCollection) this.owner) ? "(this Collection)" : String.valueOf(obj);
            case 8:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "line");
                // Prepends the captured prefix. For example, owner "> " and line "a" give "> a".
                return (String) this.owner + str;
            case 9:
                IntRange range = (IntRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                CharSequence sequence = (CharSequence) this.owner;
                Intrinsics.checkNotNullParameter(sequence, "<this>");
                // The range's last is inclusive and subSequence's end is exclusive, hence the +1. For
                // example, first 2 and last 4 gives characters 2, 3 and 4.
                return sequence.subSequence(range.getFirst(), range.getLast() + 1).toString();
            case 10:
                // Keeps the copied exception only when its message matches the original one.
                Throwable th = (Throwable) obj;
                Function1 copier = (Function1) this.owner;
                Object result;
                try {
                    Throwable copy = (Throwable) copier.invoke(th);
                    result = copy;
                    // The copy is kept if its message equals the original's message, or equals the
                    // original's toString. For example, an original IOException("x") has message
                    // "x" and toString "java.io.IOException: x". A copy with message "x" passes,
                    // while a copy with message "y" gives null.
                    if (!Intrinsics.areEqual(th.getMessage(), copy.getMessage()) && !Intrinsics.areEqual(copy.getMessage(), th.toString())) {
                        result = null;
                    }
                } catch (Throwable th2) {
                    // An exception from the copier is wrapped as a Result failure, which the
                    // return below turns into null.
                    result = ResultKt.createFailure(th2);
                }
                // A failed result (Result.Failure) is returned as null instead of being cast.
                return (Throwable) (!(result instanceof Result.Failure) ? result : null);
            default:
                handleThrowable((Throwable) obj);
                return Unit.INSTANCE;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as is.
        // The RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
