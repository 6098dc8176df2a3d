/*
 * Restarts Bluetooth device discovery on the adapter held by SignalStrengthDetailActivity, as a
 * suspend lambda run in a coroutine scope. invoke builds a fresh instance through create and runs
 * invokeSuspend at once. The body never suspends, so the work is done before Unit is returned. A
 * null adapter makes it do nothing, and any exception from the adapter calls is swallowed.
 */
package app.bluetooth.receivers;

import android.bluetooth.BluetoothAdapter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.SignalStrengthDetailActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DiscoveryStopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignalStrengthDetailActivity activity;

    public DiscoveryStopCoroutine(SignalStrengthDetailActivity signalStrengthDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = signalStrengthDetailActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Gives each launch a fresh state object bound to the given continuation while keeping the
        // same activity.
        return new DiscoveryStopCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DiscoveryStopCoroutine discoveryStopCoroutine = (DiscoveryStopCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        discoveryStopCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failure result, before any adapter call is made.
        ResultKt.throwOnFailure(obj);
        // Adapter calls can throw, for example SecurityException when the Bluetooth permission is
        // missing. The empty catch turns any such failure into a no-op.
        try {
            BluetoothAdapter bluetoothAdapter = this.activity.bluetoothAdapter;
            if (bluetoothAdapter != null) {
                // Restart discovery; cancel again if the new scan could not be started
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }
                // startDiscovery returns false when the scan cannot begin. In that case a scan
                // that is still reported as running is cancelled, so the adapter ends idle.
                if (!bluetoothAdapter.startDiscovery() && bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }
            }
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
