/*
 * Application subclass that stores itself in a static field after base initialization, so other
 * code can reach the running instance.
 */
package com.bluetooth.connect.auto.pairing.bluetooth.scanner;

import application.BaseApplication;

public final class AppClass extends BaseApplication {
    public static AppClass instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }
}
