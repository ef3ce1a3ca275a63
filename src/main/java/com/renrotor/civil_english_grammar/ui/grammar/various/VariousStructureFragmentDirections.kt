package com.renrotor.civil_english_grammar.ui.grammar.various

import androidx.navigation.NavDirections
import com.renrotor.civil_english_grammar.R
import com.renrotor.civil_english_grammar.ui.pdf.ActionToPdfFragment

/**
 * The VariousStructureFragment directions of the navigation graph, called as Safe Args generates them.
 */
class VariousStructureFragmentDirections private constructor() {
    companion object {
        fun actionVariousStructureFragmentToPdfFragment(num: IntArray, title: String): NavDirections =
            ActionToPdfFragment(R.id.action_variousStructureFragment_to_pdfFragment, num, title)
    }
}
