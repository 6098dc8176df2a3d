/*
 * Passes a Play Services Task's success result to a Function1 target, here an AppUpdateListener,
 * so a Kotlin lambda can consume the result.
 */
package app.bluetooth.receivers;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaskResultForwarder implements OnSuccessListener {
    public final int kind;
    public final Function1 target;

    public TaskResultForwarder(int kind, AppUpdateListener consumer) {
        this.kind = kind;
        this.target = consumer;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // Both kinds behave the same: the result object is handed on unchanged and the target's
        // return value is dropped.
        switch (this.kind) {
            case 0:
                Function1 consumer = this.target;
                // A null target fails this check before invoke runs.
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(obj);
                return;
            default:
                Function1 consumer2 = this.target;
                Intrinsics.checkNotNullParameter(consumer2, "$tmp0");
                consumer2.invoke(obj);
                return;
        }
    }
}
