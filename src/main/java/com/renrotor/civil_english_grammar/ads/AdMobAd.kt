package com.renrotor.civil_english_grammar.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.renrotor.civil_english_grammar.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdMobAd(val context: Context, private val activity: Activity) {

    /**
     * Null means no ad is ready. Set by the load callback and cleared after a dismissal, a failed
     * show or a failed load.
     */
    private var mInterstitialAd:InterstitialAd?=null
    private var TAG:String="TAGInterstitial"

    fun loadInterstitialAd()
    {
        var adRequest=AdRequest.Builder().build()

        // Loading is asynchronous, and the ad is stored only when a callback fires, so a show
        // right after this call finds none.
        InterstitialAd.load(context,context.getString(R.string.Interstitial_ad),adRequest,object : InterstitialAdLoadCallback() {
            // A failed load also drops any ad kept from an earlier load.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG,adError.toString())
                mInterstitialAd=null
            }

            override fun onAdLoaded(interstitialAd:InterstitialAd) {
                Log.d(TAG,"Ad was loaded.")
                mInterstitialAd=interstitialAd
            }
        })
    }

    //function that shows ad

    fun showInterstitialAd()
    {
        //check if ad exists
        if(mInterstitialAd!=null)
        {
            mInterstitialAd?.show(activity)
        }
        else
        {
            Log.d("TAG","The interstitial ad wasn't ready yet.")
        }

        mInterstitialAd?.setFullScreenContentCallback(object :FullScreenContentCallback()
        {
            override fun onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d(TAG, "Ad was clicked.");
            }

            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d(TAG, "Ad dismissed fullscreen content.");
                // Each loaded ad is shown once; another loadInterstitialAd call is needed before
                // the next show.
                mInterstitialAd = null;
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.
                Log.e(TAG, "Ad failed to show fullscreen content.");
                mInterstitialAd = null;
            }

            override fun onAdImpression() {
                // Called when an impression is recorded for an ad
                Log.d(TAG, "Ad recorded an impression.");
            }

            override fun onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "Ad showed fullscreen content.");
            }

          })
    }

}
