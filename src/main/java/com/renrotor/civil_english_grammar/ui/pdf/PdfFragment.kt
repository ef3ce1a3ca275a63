/*
 * Shows a PDF bundled in the app's assets in a viewer with a toolbar and a banner ad. When the
 * view is created, the fragment loads the ad first. It then sets the toolbar title from the
 * navigation arguments and makes the back arrow return to the previous destination. Last, it opens
 * the asset, limited to the page selection passed in.
 */
package com.renrotor.civil_english_grammar.ui.pdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.renrotor.civil_english_grammar.R
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class PdfFragment : Fragment() {

    private val args: PdfFragmentArgs by navArgs()
    lateinit var mAdView : AdView

    lateinit var number: IntArray

    private val SAMPLE_FILE = "encrpted.pdf"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_pdf, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadAd(view)

        requireView().findViewById<Toolbar>(R.id.toolbar).title = args.title
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { findNavController().navigateUp() }

        number = intArrayOf(0, 1, 2, 3)

        // pages(args.num) narrows the viewer to the page indices given by the caller, which are
        // zero-based in this library. The same PDFView is passed to DefaultLinkHandler so that
        // tapped links act on this viewer.
        requireView().findViewById<PDFView>(R.id.pdfView).fromAsset(SAMPLE_FILE)
                .pages(args.num)
                .enableSwipe(true) // allows changing pages by swiping
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                .fitEachPage(true)
                .linkHandler(DefaultLinkHandler(requireView().findViewById<PDFView>(R.id.pdfView)))
                .load()


    }

    /**
     * Starts the Mobile Ads SDK and requests a banner for the layout's adView right away, without
     * waiting for the initialize callback.
     */
    private fun loadAd(view: View) {
        MobileAds.initialize(requireContext()) {}

            mAdView = view.findViewById(R.id.adView)
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)



    }


}
