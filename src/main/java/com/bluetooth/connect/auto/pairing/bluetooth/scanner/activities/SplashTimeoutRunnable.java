package com.bluetooth.connect.auto.pairing.bluetooth.scanner.activities;

import app.bluetooth.receivers.SplashAdListener;

/**
 * Posted by the splash 14 s after it resumes (kind 14): stops waiting for config and ads and reveals
 * the start button.
 */
public final class SplashTimeoutRunnable implements Runnable {
    public final int kind;
    public final SplashActivity activity;

    public SplashTimeoutRunnable(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new SplashAdListener(activity).showStartButton();
    }
}
