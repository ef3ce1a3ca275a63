package com.renrotor.civil_english_grammar.ui.grammar.tenses

import androidx.navigation.NavDirections
import com.renrotor.civil_english_grammar.R
import com.renrotor.civil_english_grammar.ui.pdf.ActionToPdfFragment

/**
 * The TensesFragment directions of the navigation graph, called as Safe Args generates them.
 */
class TensesFragmentDirections private constructor() {
    companion object {
        fun actionTensesFragmentToPdfFragment(num: IntArray, title: String): NavDirections =
            ActionToPdfFragment(R.id.action_tensesFragment_to_pdfFragment, num, title)
    }
}
