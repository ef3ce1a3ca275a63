package com.renrotor.civil_english_grammar.ui.grammar.voicespeech

import androidx.navigation.NavDirections
import com.renrotor.civil_english_grammar.R
import com.renrotor.civil_english_grammar.ui.pdf.ActionToPdfFragment

/**
 * The VoiceFragment directions of the navigation graph, called as Safe Args generates them.
 */
class VoiceFragmentDirections private constructor() {
    companion object {
        fun actionVoiceFragmentToPdfFragment(num: IntArray, title: String): NavDirections =
            ActionToPdfFragment(R.id.action_voiceFragment_to_pdfFragment, num, title)
    }
}
