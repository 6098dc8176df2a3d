/*
 * Refreshes SignalStrengthDetailActivity's distance readout as a suspend lambda. It writes the
 * activity's metre distance and RSSI into two text views, then moves the speedometer to the
 * distance captured at construction. invoke creates a fresh instance and runs invokeSuspend
 * directly, and the body never suspends. Both text views must be initialised, or a Kotlin
 * uninitialized-property error is thrown.
 */
package app.bluetooth.receivers;

import android.widget.TextView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.R;
import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.SignalStrengthDetailActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SignalUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignalStrengthDetailActivity activity;
    /**
     * Used only for setSpeedometerForDistance. The texts read deviceDistanceInMeter and
     * deviceDistanceInRssi from the activity, so the gauge and the texts can show different values
     * if those fields change.
     */
    public final double distance;

    public SignalUpdateCoroutine(SignalStrengthDetailActivity signalStrengthDetailActivity, double d, Continuation continuation) {
        super(2, continuation);
        this.activity = signalStrengthDetailActivity;
        this.distance = d;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Carries distance into the new instance, so each run uses the value it was launched with.
        return new SignalUpdateCoroutine(this.activity, this.distance, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SignalUpdateCoroutine signalUpdateCoroutine = (SignalUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        signalUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SignalStrengthDetailActivity signalStrengthDetailActivity = this.activity;
        TextView textView = signalStrengthDetailActivity.deviceAwayText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceAwayText");
            throw null;
        }
        // For example, a deviceDistanceInMeter of 2.5 gives 2.5, a space, then the away_from_you
        // string. Plain concatenation means the number's format comes from its type's toString.
        textView.setText(signalStrengthDetailActivity.deviceDistanceInMeter + " " + signalStrengthDetailActivity.getString(R.string.away_from_you));
        // The distance text is already set here, so if deviceRSSIText is unset the error is thrown
        // after a partial update and the speedometer is not moved.
        TextView textView2 = signalStrengthDetailActivity.deviceRSSIText;
        if (textView2 != null) {
            textView2.setText(String.valueOf(signalStrengthDetailActivity.deviceDistanceInRssi));
            signalStrengthDetailActivity.setSpeedometerForDistance(this.distance);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deviceRSSIText");
        throw null;
    }
}
