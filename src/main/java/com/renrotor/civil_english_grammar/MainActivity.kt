/*
 * Inflates the main layout and owns one AdMobAd that fragments use through loadAd and showAd; both
 * calls do nothing until onCreate has created it.
 */
package com.renrotor.civil_english_grammar

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renrotor.civil_english_grammar.ads.AdMobAd

class MainActivity : AppCompatActivity() {
    var adMobAd: AdMobAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        adMobAd=AdMobAd(this, this)
    }
    fun loadAd()
    {
        adMobAd?.loadInterstitialAd()
    }

    fun showAd()
    {
        adMobAd?.showInterstitialAd()
    }
}
