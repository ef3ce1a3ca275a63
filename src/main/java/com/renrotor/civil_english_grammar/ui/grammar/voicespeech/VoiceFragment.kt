/*
 * Shows two voice-and-speech topic buttons, each opening the PDF screen at a fixed, consecutive
 * page list and passing the button's label through the generated Safe Args direction. Ads are
 * loaded via MainActivity when the view is created and shown on each resume.
 */
package com.renrotor.civil_english_grammar.ui.grammar.voicespeech

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.renrotor.civil_english_grammar.MainActivity
import com.renrotor.civil_english_grammar.R
import com.renrotor.civil_english_grammar.base.BaseFragment
import com.google.android.material.button.MaterialButton

class VoiceFragment : BaseFragment(R.layout.fragment_voice) {



    // Page numbers handed to the PDF screen for the chosen topic
    lateinit var number: IntArray
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).loadAd()

        // Pages 208..215 here and 216..221 for the next button run back to back. number is
        // overwritten on each click, so it reflects only the last button pressed.
        requireView().findViewById<MaterialButton>(R.id._31).setOnClickListener {
            number = intArrayOf(208,209,210,211,212,213,214,215)
            val actions = VoiceFragmentDirections.actionVoiceFragmentToPdfFragment(number, requireView().findViewById<MaterialButton>(R.id._31).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._32).setOnClickListener {
            number = intArrayOf(216,217,218,219,220,221)
            val actions = VoiceFragmentDirections.actionVoiceFragmentToPdfFragment(number, requireView().findViewById<MaterialButton>(R.id._32).text.toString())
            findNavController().navigate(actions)
        }
    }

    /**
     * Called on every resume, after the load request made in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).showAd()
    }


}
