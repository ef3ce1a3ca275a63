// Stand-in for the Google Mobile Ads native ad (com.google.android.gms.ads.nativead), an ad
// service that no registry serves: an ad with no content, for the stand-in TemplateView to show.
package com.google.android.gms.ads.nativead

class NativeAd {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
