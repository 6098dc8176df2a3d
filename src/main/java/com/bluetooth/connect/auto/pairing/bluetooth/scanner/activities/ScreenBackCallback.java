package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import util.BluetoothStateUtil;

/**
 * The app's back-press callbacks, one kind per screen that registers it: 1 language, 2 mouse,
 * 3 paired devices, 4 scanner, 5 signal strength, 6 tethering, 7 device info, 10 onboarding,
 * 11 settings, 12 signal detail. The toolbar back icons call closeScreen() directly.
 */
public final class ScreenBackCallback extends OnBackPressedCallback {
    public final Object activity;
    public final int kind;

    public ScreenBackCallback(Object activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        closeScreen();
    }

    public final void closeScreen() {
        Activity screen = (Activity) this.activity;
        switch (this.kind) {
            // Language, onboarding and settings close and return to the screen below (or leave
            // the app when started from splash).
            case 1:
            case 10:
            case 11:
                screen.finish();
                return;
            // The feature screens show the back-press interstitial when it is switched on remotely,
            // as the device-info detail screen does, then close.
            default:
                BluetoothStateUtil.invokekDirectLeAdv(false, screen);
                screen.finish();
        }
    }
}
