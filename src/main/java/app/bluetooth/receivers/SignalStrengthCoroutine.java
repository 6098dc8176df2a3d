/*
 * Runs BluetoothSignalStrength.promptEnableGps as a coroutine body that never suspends. invoke
 * builds a fresh instance through create for the given scope and continuation, runs invokeSuspend
 * on it once and returns Unit. invokeSuspend checks the incoming result first, so a failed result
 * is rethrown before any prompt.
 */
package app.bluetooth.receivers;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothSignalStrength;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SignalStrengthCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BluetoothSignalStrength strength;

    public SignalStrengthCoroutine(BluetoothSignalStrength bluetoothSignalStrength, Continuation continuation) {
        // The 2 is the arity handed to SuspendLambda, matching the scope and continuation that
        // invoke takes.
        super(2, continuation);
        this.strength = bluetoothSignalStrength;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance bound to the same screen and the given continuation.
        return new SignalStrengthCoroutine(this.strength, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SignalStrengthCoroutine signalStrengthCoroutine = (SignalStrengthCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is ignored; invoke always returns Unit after the prompt has
        // run.
        signalStrengthCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so promptEnableGps runs only when the result
        // succeeded.
        ResultKt.throwOnFailure(obj);
        this.strength.promptEnableGps();
        return Unit.INSTANCE;
    }
}
