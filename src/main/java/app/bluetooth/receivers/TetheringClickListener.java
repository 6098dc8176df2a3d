/*
 * Handles two tethering-screen buttons chosen by the type given at construction: 0 closes the
 * screen through its back callback, and any other value opens the system tethering settings.
 */
package app.bluetooth.receivers;

import android.content.Intent;
import android.view.View;

import com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities.BluetoothTetheringActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TetheringClickListener implements View.OnClickListener {
    public final BluetoothTetheringActivity activity;
    public final int type;

    public TetheringClickListener(BluetoothTetheringActivity bluetoothTetheringActivity, int i) {
        this.type = i;
        this.activity = bluetoothTetheringActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Throws NullPointerException if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.backCallback.closeScreen();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                try {
                    // Opens the system tethering settings screen.
                    Intent intent = new Intent();
                    // The settings activity is named explicitly by package and class. Where no
                    // such activity exists, startActivity throws, and the empty catch leaves the
                    // click with no effect.
                    intent.setClassName("com.android.settings", "com.android.settings.TetherSettings");
                    this.activity.startActivity(intent);
                } catch (Exception e) {
                }
                break;
            }
        }
    }
}
