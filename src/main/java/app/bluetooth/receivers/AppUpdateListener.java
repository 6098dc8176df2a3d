/*
 * Decides, from a Play Core AppUpdateInfo, whether MainActivity should launch an immediate in-app
 * update flow. The kind passed at construction picks the test. Kind 0 needs an available update
 * whose IMMEDIATE type is allowed, while any other kind needs a developer-triggered update already
 * in progress. Both paths use the activity's appUpdateManager and updateLauncher, which must be
 * set before a matching info arrives. TaskResultForwarder takes an instance as its target and
 * feeds it task results.
 */
package app.bluetooth.receivers;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.MainActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda with arity 1, so an instance can be passed wherever a Function1 is
 * expected.
 */
public final class AppUpdateListener extends Lambda implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public AppUpdateListener(MainActivity mainActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = mainActivity;
    }

    /**
     * The Function1 bridge casts its argument and calls this method, so an argument that is not an
     * AppUpdateInfo fails with ClassCastException before reaching here.
     */
    public final void invoke(AppUpdateInfo appUpdateInfo) {
        switch (this.kind) {
            case 0:
                // Kind 0 starts the flow only when an update is available and an update intent exists
                // for the configured update type.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // Any failure while launching the flow, including the uninitialized-property
                    // error below, is caught and only printed, so the check ends with no update
                    // started.
                    try {
                        if (this.activity.appUpdateManager != null) {
                            this.activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, this.activity.updateLauncher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
                            return;
                        } else {
                            // Reached when appUpdateManager was never assigned: Kotlin's lateinit
                            // error is thrown here and then swallowed by the catch.
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                            // Unreachable, because the preceding call always throws.
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            // Every other kind starts the flow when a developer-triggered update is in progress, without
            // checking for an update intent.
            default:
                // Any other availability value, including UPDATE_AVAILABLE, leaves these kinds
                // doing nothing.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        if (this.activity.appUpdateManager != null) {
                            this.activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, this.activity.updateLauncher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                            throw null;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        invoke((AppUpdateInfo) obj);
        return Unit.INSTANCE;
    }
}
