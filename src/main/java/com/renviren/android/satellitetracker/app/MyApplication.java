/*
 * Application class that keeps a static handle to itself and owns one Subscription object. On
 * creation it configures, in this order, remote config defaults, a periodic notification that
 * opens StartActivity, the rating prompt and the other-apps manager.
 */
package com.renviren.android.satellitetracker.app;

import com.renviren.android.satellitetracker.app.base.othersapps.MymOurAppsManager;
import com.renviren.android.satellitetracker.app.base.othersapps.OtherApp;
import com.renviren.android.satellitetracker.app.periodicnotification.PeriodicNotificationConfig;

import selnodex.SelnodexApplication;

import app.remoteconfig.RemoteConfig;

import core.AppContextHolder;

import resources.ManagerKeys;
import resources.ManagerIcons;

import rating.RateConfig;

import ads.Subscription;

public final class MyApplication extends SelnodexApplication {
    private static MyApplication current;
    /**
     * Created with the application object and handed out unchanged by subscription().
     */
    private final Subscription subscription = new Subscription();

    /** The running application, or null before it is created. */
    public static MyApplication current() {
        return current;
    }

    public Subscription subscription() {
        return subscription;
    }

    @Override
    public String getPublicKey() {
        return "YOUR_SELNODEX_PUBLIC_KEY";
    }
    @Override
    public String getAccessLevel() {
        return "premium";
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate so code reached from the superclass setup already sees
        // current() as non-null.
        current = this;
        super.onCreate();
        AppContextHolder.init(this);

        // The built objects below are not kept in fields; only the effects of each build call
        // remain.
        new RemoteConfig.Builder(AppConfigs.INSTANCE.getDefaults())
                .build();

        new PeriodicNotificationConfig.Builder(this)
                .setIcon(ManagerIcons.notificationIcon)
                .setActivity(StartActivity.class)
                .build();

        new RateConfig.Builder(this)
                .setColor(android.R.color.black,100)
                .build();

        // Setters chain on the object init returns; ManagerKeys.mainKey is used both as the main
        // key and as the default key.
        MymOurAppsManager.INSTANCE.init(this)
                .setOtherApp(OtherApp.RENVIREN)
                .setMainKey(ManagerKeys.mainKey)
                .setSecondaryKey(ManagerKeys.secondaryKey)
                .setExtraKey(ManagerKeys.extraKey)
                .setDefaultKey(ManagerKeys.mainKey)
                .setIcon(ManagerIcons.appIcon);
    }
}
