package com.renrotor.civil_english_grammar.ui.grammar.nonfiniteverb

import androidx.navigation.NavDirections
import com.renrotor.civil_english_grammar.R
import com.renrotor.civil_english_grammar.ui.pdf.ActionToPdfFragment

/**
 * The NonFiniteVerbFragment directions of the navigation graph, called as Safe Args generates them.
 */
class NonFiniteVerbFragmentDirections private constructor() {
    companion object {
        fun actionNonFiniteVerbFragmentToPdfFragment(num: IntArray, title: String): NavDirections =
            ActionToPdfFragment(R.id.action_nonFiniteVerbFragment_to_pdfFragment, num, title)
    }
}
