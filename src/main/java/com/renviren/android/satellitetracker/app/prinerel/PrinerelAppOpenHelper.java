/*
 * Lifecycle observer that tries to show an interstitial ad over the current activity when its
 * owner reaches ON_START. It checks a chain of conditions in a fixed order and logs and returns at
 * the first one that fails. Only when every check passes does it register the activity with the
 * PrineRel singleton, then load and show the ad using the stored zone, type and tag.
 */
package com.renviren.android.satellitetracker.app.prinerel;

import prinerel.sdk.base.PrineRel;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ads.InterstitialAd;

import java.util.List;

public class PrinerelAppOpenHelper implements LifecycleObserver {
    /**
     * Starts false, so onStart skips the ad until this flag is set to true.
     */
    private boolean interstitialShowable = false;
    private InterstitialAd interstitialAd;
    private Activity currentActivity;
    private List<Class<?>> withoutAdActivities;
    private String adZoneId = null;
    private String adTag = null;
    private int adType;

    /**
     * Matches on substrings of the fully qualified class name, so any activity whose name contains
     * ".ads." or the second string counts as an ad screen and never gets an ad shown over it.
     */
    private boolean isAdsActivity(Activity activity) {
        String className = activity.getClass().getName();
        if (className.contains(".ads."))
            return true;
        if (className.contains("bytedance"))
            return true;
        return false;
    }

    private void log(String s) {
        Log.d("MYM_Prinerel", s);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
        log("App Open onStart");
        if (currentActivity == null) {
            log("App Open skipped - null currentActivity");
            return;
        }
        if (!interstitialShowable) {
            log("App Open skipped - on inters !showable");
            return;
        }
        if (isAdsActivity(currentActivity)) {
            log("App Open skipped - ads activity");
            return;
        }
        // The check compares exact classes, so a subclass of a listed activity is not excluded.
        if (withoutAdActivities.contains(currentActivity.getClass())) {
            log("App Open skipped - withoutAd activity");
            return;
        }
        if (interstitialAd == null) {
            log("App Open null ad");
            return;
        }
        log("App Open can show");

        PrineRel.getInstance().setLauncherActivity(currentActivity);
        // showAd is called on the object that loadAd returns, so loading and showing happen in one
        // chain with the zone, type and tag held in the fields.
        interstitialAd.loadAd(this.adZoneId).showAd(this.adType, this.adTag);
    }
}
