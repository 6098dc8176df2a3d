package application;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * Application base: the app-wide Firebase init.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
}
