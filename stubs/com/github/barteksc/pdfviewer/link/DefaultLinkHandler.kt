// Stand-in for com.github.barteksc.pdfviewer.link.DefaultLinkHandler, which no registry serves:
// the stand-in PDFView's rows hold no links, so there is nothing for it to handle.
package com.github.barteksc.pdfviewer.link

import com.github.barteksc.pdfviewer.PDFView

class DefaultLinkHandler(pdfView: PDFView)
