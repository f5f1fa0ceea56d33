/*
 * Keeps one process-wide instance that loads and shows two Google Mobile Ads interstitials, a page
 * ad and a video ad. getPageAd and getVideoAd each create their interstitial, request an ad and
 * add a listener that requests a new ad whenever the shown one is closed, so each ad reloads after
 * every showing. The isLoad and show methods use the field that the matching get method sets, so
 * that get method must run first.
 */
package com.garvelia.brainforce.Database;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Advertisement {


    private InterstitialAd pageAd;
    private InterstitialAd videoAd;

    private Context context;

    /**
     * Created on the first getAdvertisement call; later calls return it and their context is not
     * stored.
     */
    private static Advertisement advertisement;


    private Advertisement(Context context) {
        this.context = context;
    }

    public static Advertisement getAdvertisement(Context context) {

        // Runs on every call, before the null check, not only when the instance is created.
        MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");
        if (advertisement == null) {
            advertisement = new Advertisement(context);
        }

        return advertisement;
    }


    public boolean isLoadVideoAd() {

        // Returns the interstitial's isLoaded result, so false means show would have nothing ready
        // to display.
        if (videoAd.isLoaded()) return true;
        return false;
    }

    public void showVideoAd() {
        videoAd.show();
    }

    public void getVideoAd() {

        videoAd = new InterstitialAd(context);

        videoAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        videoAd.loadAd(new AdRequest.Builder().build());

        videoAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests the next video ad as soon as the previous one is closed.
                videoAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public boolean isLoadPageAd() {

        if (pageAd.isLoaded()) return true;
        return false;
    }

    public void showPageAd() {
        pageAd.show();
    }

    public void getPageAd() {

        pageAd = new InterstitialAd(context);
        pageAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        pageAd.loadAd(new AdRequest.Builder().build());

        pageAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests the next page ad as soon as the previous one is closed.
                pageAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

}
