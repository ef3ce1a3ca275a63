// Stand-in for com.google.android.ads.nativetemplates.TemplateView, the native ad template that no
// registry serves: it shows a plain "Ad" label once it has a native ad.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun setNativeAd(nativeAd: NativeAd) {
        text = "Ad"
    }
}
