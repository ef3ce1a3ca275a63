package com.renrotor.civil_english_grammar.ui.grammar.phrase

import androidx.navigation.NavDirections
import com.renrotor.civil_english_grammar.R
import com.renrotor.civil_english_grammar.ui.pdf.ActionToPdfFragment

/**
 * The PhraseFragment directions of the navigation graph, called as Safe Args generates them.
 */
class PhraseFragmentDirections private constructor() {
    companion object {
        fun actionPhraseFragmentToPdfFragment(num: IntArray, title: String): NavDirections =
            ActionToPdfFragment(R.id.action_phraseFragment_to_pdfFragment, num, title)
    }
}
