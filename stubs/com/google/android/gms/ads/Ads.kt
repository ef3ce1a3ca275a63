// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), an ad service that no
// registry serves: there is no network. A load answers later on the main looper: a blank ad unit
// id fails with a LoadAdError, any other loads. A loaded banner shows a plain "Ad" label.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

/** Runs the block later on the main looper, as the service's answers come. */
internal fun later(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

internal fun answerLoad(adUnitId: String, onLoaded: () -> Unit, onFailed: (LoadAdError) -> Unit) = later {
    if (adUnitId.isBlank()) onFailed(LoadAdError("Invalid ad unit id")) else onLoaded()
}

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete()
}

object MobileAds {
    fun initialize(context: Context, listener: OnInitializationCompleteListener? = null) {
        if (listener != null) later(listener::onInitializationComplete)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(private val message: String) {
    override fun toString() = message
}

class LoadAdError(message: String) : AdError(message)

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

class AdView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun loadAd(adRequest: AdRequest) = later { text = "Ad" }
}

class AdLoader private constructor(
    private val adUnitId: String,
    private val listener: NativeAd.OnNativeAdLoadedListener?
) {
    /** Only a loaded ad is reported: a failed load tells no one. */
    fun loadAd(adRequest: AdRequest) = answerLoad(adUnitId, { listener?.onNativeAdLoaded(NativeAd()) }, {})

    class Builder(context: Context, private val adUnitId: String) {
        private var listener: NativeAd.OnNativeAdLoadedListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { this.listener = listener }

        fun build() = AdLoader(adUnitId, listener)
    }
}
