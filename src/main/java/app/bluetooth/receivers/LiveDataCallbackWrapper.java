package app.bluetooth.receivers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import snapshots.CallbackAdapter;

/**
 * Passes each observed value unchanged to the wrapped callback.
 */
public final class LiveDataCallbackWrapper implements Observer {
    public final Function1 callback;

    public LiveDataCallbackWrapper(CallbackAdapter callbackAdapter) {
        this.callback = callbackAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Equality rests only on the callback, matching hashCode, so two wrappers around one
        // callback are interchangeable.
        return (obj instanceof Observer) && (obj instanceof LiveDataCallbackWrapper) && Intrinsics.areEqual(this.callback, ((LiveDataCallbackWrapper) obj).callback);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
