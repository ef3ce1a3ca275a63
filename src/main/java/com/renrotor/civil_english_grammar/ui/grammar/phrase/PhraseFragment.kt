/*
 * Wires ten buttons so that each one opens the PDF fragment with a fixed array of numbers and the
 * tapped button's label, and drives the host activity's interstitial ad. A load is requested each
 * time the view is created, and a show is tried on each resume. Both calls cast the host to
 * MainActivity, so the fragment throws a ClassCastException under any other activity. Loading is
 * asynchronous, so a resume that comes before the load finishes only logs that no ad is ready.
 */
package com.renrotor.civil_english_grammar.ui.grammar.phrase

import android.view.View
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.renrotor.civil_english_grammar.MainActivity
import com.renrotor.civil_english_grammar.R
import com.renrotor.civil_english_grammar.base.BaseFragment
import com.google.android.material.button.MaterialButton

class PhraseFragment : BaseFragment(R.layout.fragment_phrase) {

    lateinit var number : IntArray
    /**
     * An ad load is requested before the listeners are wired, once for each creation of the view
     * rather than once for each fragment instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).loadAd()
        // Each listener stores its array in the shared number field before it builds the action,
        // so the field only ever holds the last tapped button's array.
        requireView().findViewById<MaterialButton>(R.id._511).setOnClickListener {
            number = intArrayOf(229)
            val actions = PhraseFragmentDirections.actionPhraseFragmentToPdfFragment(number,requireView().findViewById<MaterialButton>(R.id._511).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._512).setOnClickListener {
            number = intArrayOf(230)
            val actions = PhraseFragmentDirections.actionPhraseFragmentToPdfFragment(number,requireView().findViewById<MaterialButton>(R.id._512).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._513).setOnClickListener {
            number = intArrayOf(231)
            val actions = PhraseFragmentDirections.actionPhraseFragmentToPdfFragment(number,requireView().findViewById<MaterialButton>(R.id._513).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._521).setOnClickListener {
            number = intArrayOf(232)
            val actions = PhraseFragmentDirections.actionPhraseFragmentToPdfFragment(number,requireView().findViewById<MaterialButton>(R.id._521).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._522).setOnClickListener {
            // The buttons differ only in id and array size: the first four send one value each,
            // and this one sends four, 233 through 236.
            number = intArrayOf(233,234,235,236)
            val actions = PhraseFragmentDirections.actionPhraseFragmentToPdfFragment(number,requireView().findViewById<MaterialButton>(R.id._522).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._531).setOnClickListener {
            // Values are listed one by one, and 237 and 243 appear in no array of this fragment.
            number = intArrayOf(238,239,240,241,242)
            val actions = PhraseFragmentDirections.actionPhraseFragmentToPdfFragment(number,requireView().findViewById<MaterialButton>(R.id._531).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._532).setOnClickListener {
            number = intArrayOf(244,245,246)
            val actions = PhraseFragmentDirections.actionPhraseFragmentToPdfFragment(number,requireView().findViewById<MaterialButton>(R.id._532).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._533).setOnClickListener {
            number = intArrayOf(247,248,249)
            val actions = PhraseFragmentDirections.actionPhraseFragmentToPdfFragment(number,requireView().findViewById<MaterialButton>(R.id._533).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._534).setOnClickListener {
            number = intArrayOf(250,251)
            val actions = PhraseFragmentDirections.actionPhraseFragmentToPdfFragment(number,requireView().findViewById<MaterialButton>(R.id._534).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._535).setOnClickListener {
            number = intArrayOf(252,253,254)
            val actions = PhraseFragmentDirections.actionPhraseFragmentToPdfFragment(number,requireView().findViewById<MaterialButton>(R.id._535).text.toString())
            findNavController().navigate(actions)
        }
    }

    /**
     * Runs on every resume, including returns from the PDF fragment, so each return gives another
     * chance to show whatever ad has loaded.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).showAd()
    }
}
