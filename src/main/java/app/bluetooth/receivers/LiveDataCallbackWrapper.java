/*
 * Adapts a Kotlin one-argument function into a LiveData Observer and forwards each new value to
 * it. Equality and the hash code both come from the wrapped function, so two wrappers around the
 * same function count as the same observer.
 */
package app.bluetooth.receivers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import snapshots.CallbackAdapter;

public final class LiveDataCallbackWrapper implements Observer {
    public final Function1 callback;

    public LiveDataCallbackWrapper(CallbackAdapter callbackAdapter) {
        this.callback = callbackAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof LiveDataCallbackWrapper) && Intrinsics.areEqual(this.callback, ((LiveDataCallbackWrapper) obj).callback);
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
