// Stand-in for com.github.barteksc.pdfviewer.PDFView, a PDF renderer that no registry serves: it
// opens the document from the app's assets (a missing one throws) and lists the chosen pages as
// plain rows, "Page N", in the order given. Nothing is rendered.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.ListView
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler

class PDFView(context: Context, attrs: AttributeSet?) : ListView(context, attrs) {

    fun fromAsset(assetName: String) = Configurator(assetName)

    inner class Configurator(private val assetName: String) {
        private var pages = IntArray(0)

        fun pages(pages: IntArray) = apply { this.pages = pages }

        fun enableSwipe(enableSwipe: Boolean) = this

        fun enableAntialiasing(enableAntialiasing: Boolean) = this

        fun fitEachPage(fitEachPage: Boolean) = this

        fun linkHandler(linkHandler: DefaultLinkHandler) = this

        fun load() {
            context.assets.open(assetName).close()
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, pages.map { "Page $it" })
        }
    }
}
