/*
 * Keeps the running Application in the static instance field, set in onCreate.
 */
package jp.co.ralrovia.adsilent2;

import android.app.Application;

public final class MyApp extends Application {
    public static MyApp instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }
}
