package com.renrotor.civil_english_grammar.ui.grammar.partsofspeech

import androidx.navigation.NavDirections
import com.renrotor.civil_english_grammar.R
import com.renrotor.civil_english_grammar.ui.pdf.ActionToPdfFragment

/**
 * The POSFragment directions of the navigation graph, called as Safe Args generates them.
 */
class POSFragmentDirections private constructor() {
    companion object {
        fun actionPOSFragmentToPdfFragment(num: IntArray, title: String): NavDirections =
            ActionToPdfFragment(R.id.action_POSFragment_to_pdfFragment, num, title)
    }
}
