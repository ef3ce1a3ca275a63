/*
 * Wires three buttons so that each one opens the PDF fragment, passing a fixed array of numbers
 * and the button's own label as navigation arguments. Each listener overwrites the shared number
 * field before it builds the action, so the field holds the array of whichever button was tapped
 * last.
 */
package com.renrotor.civil_english_grammar.ui.grammar.nonfiniteverb

import android.view.View
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.renrotor.civil_english_grammar.R
import com.renrotor.civil_english_grammar.base.BaseFragment
import com.google.android.material.button.MaterialButton

class NonFiniteVerbFragment : BaseFragment(R.layout.fragment_non_finite_verb) {

    lateinit var number : IntArray
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners are set after super.onViewCreated, so requireView returns this view; the
        // label is read at tap time, so the current button text is sent, for example with 222 and
        // 223.
        requireView().findViewById<MaterialButton>(R.id._41).setOnClickListener {

            number = intArrayOf(222,223)
            val actions = NonFiniteVerbFragmentDirections.actionNonFiniteVerbFragmentToPdfFragment(number,requireView().findViewById<MaterialButton>(R.id._41).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._42).setOnClickListener {

            number = intArrayOf(224,225,226)
            val actions = NonFiniteVerbFragmentDirections.actionNonFiniteVerbFragmentToPdfFragment(number,requireView().findViewById<MaterialButton>(R.id._42).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._43).setOnClickListener {

            number = intArrayOf(227,228)
            val actions = NonFiniteVerbFragmentDirections.actionNonFiniteVerbFragmentToPdfFragment(number,requireView().findViewById<MaterialButton>(R.id._43).text.toString())
            findNavController().navigate(actions)
        }
    }
}
