// Stand-in for the Google Mobile Ads SDK (not served here; an ad service is not rebuilt).
package com.google.android.gms.ads.reward;

/** The reward a watched video grants; the app reads nothing from it. */
public interface RewardItem {
}
