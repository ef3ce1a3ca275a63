/*
 * Shows a menu of grammar topics in which each button opens the PDF screen at a fixed set of page
 * numbers. Each click handler builds an IntArray of pages, either written out or filled from a
 * range shifted by four. It stores that array in the shared number field and navigates through the
 * generated Safe Args direction along with the button's label. The hosting MainActivity is asked
 * to load an ad when the view is created and to show one on each resume.
 */
package com.renrotor.civil_english_grammar.ui.grammar.various

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.renrotor.civil_english_grammar.MainActivity
import com.renrotor.civil_english_grammar.R
import com.renrotor.civil_english_grammar.base.BaseFragment
import com.google.android.material.button.MaterialButton

class VariousStructureFragment : BaseFragment(R.layout.fragment_various_structure) {

    // Page numbers handed to the PDF screen for the chosen topic
    lateinit var number: IntArray
    /**
     * Wires up eleven topic buttons. The host is cast to MainActivity, which throws
     * ClassCastException if this fragment sits in any other activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).loadAd()

        // Each handler reassigns number before navigating, so the field holds only the pages of
        // the last button pressed. Reading it before any click would throw
        // UninitializedPropertyAccessException.
        requireView().findViewById<MaterialButton>(R.id._61).setOnClickListener {
            number = intArrayOf(255,256,257,258,259,260,261,262,263,264,265,266,267,268,269,270,271,272,273,274)
            // The button's own label is the second navigation argument, so changing the text in
            // the layout changes what the PDF screen receives.
            val actions = VariousStructureFragmentDirections.actionVariousStructureFragmentToPdfFragment(number, requireView().findViewById<MaterialButton>(R.id._61).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._62).setOnClickListener {
            number = intArrayOf(275,276)
            val actions = VariousStructureFragmentDirections.actionVariousStructureFragmentToPdfFragment(number, requireView().findViewById<MaterialButton>(R.id._62).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._63).setOnClickListener {
            number = intArrayOf(277,278,279,280)
            val actions = VariousStructureFragmentDirections.actionVariousStructureFragmentToPdfFragment(number, requireView().findViewById<MaterialButton>(R.id._63).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._64).setOnClickListener {
            number = intArrayOf(281,282,283,284,285,286,287,288,289,290)
            val actions = VariousStructureFragmentDirections.actionVariousStructureFragmentToPdfFragment(number, requireView().findViewById<MaterialButton>(R.id._64).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._65).setOnClickListener {
            number = intArrayOf(291)
            val actions = VariousStructureFragmentDirections.actionVariousStructureFragmentToPdfFragment(number, requireView().findViewById<MaterialButton>(R.id._65).text.toString())
            findNavController().navigate(actions)
        }
        // Here the pages come from a range rather than a literal list: each value i is shifted by
        // four, so 288..353 yields 292..357.
        requireView().findViewById<MaterialButton>(R.id._66).setOnClickListener {
            var counter = 0
            // The array size must equal the range's length (353 - 288 + 1 = 66). A smaller size
            // makes the loop throw ArrayIndexOutOfBoundsException, and a larger one leaves zeros
            // at the end.
            number = IntArray(66)
            for (i in 288..353) {
                // counter steps from 0 in lockstep with i, giving number[0] = 292 and number[65] =
                // 357.
                number[counter] = (i+4)
                counter += 1
            }
            val actions = VariousStructureFragmentDirections.actionVariousStructureFragmentToPdfFragment(number, requireView().findViewById<MaterialButton>(R.id._66).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._67).setOnClickListener {
            var counter = 0
            // 355..362 has eight values, shifted to 359..366, ending just before the next button's
            // literal list starts at 367.
            number = IntArray(8)
            for (i in 355..362) {
                number[counter] = (i+4)
                counter += 1
            }
            val actions = VariousStructureFragmentDirections.actionVariousStructureFragmentToPdfFragment(number, requireView().findViewById<MaterialButton>(R.id._67).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._68).setOnClickListener {
            number = intArrayOf(367,368,369,370,371,372,373,374,375,376,377)
            val actions = VariousStructureFragmentDirections.actionVariousStructureFragmentToPdfFragment(number, requireView().findViewById<MaterialButton>(R.id._68).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._69).setOnClickListener {
            var counter = 0
            number = IntArray(35)
            for (i in 374..408) {
                number[counter] = (i+4)
                counter += 1
            }
            val actions = VariousStructureFragmentDirections.actionVariousStructureFragmentToPdfFragment(number, requireView().findViewById<MaterialButton>(R.id._69).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._610).setOnClickListener {
            var counter = 0
            // 409..424 gives 16 values, 413..428, following straight on from the previous button's
            // 378..412.
            number = IntArray(16)
            for (i in 409..424) {
                number[counter] = (i+4)
                counter += 1
            }
            val actions = VariousStructureFragmentDirections.actionVariousStructureFragmentToPdfFragment(number, requireView().findViewById<MaterialButton>(R.id._610).text.toString())
            findNavController().navigate(actions)
        }
        requireView().findViewById<MaterialButton>(R.id._611).setOnClickListener {
            var counter = 0
            number = IntArray(32)
            // 425..456 gives 32 values, 429..460.
            for (i in 425..456) {
                number[counter] = (i+4)
                counter += 1
            }
            val actions = VariousStructureFragmentDirections.actionVariousStructureFragmentToPdfFragment(number, requireView().findViewById<MaterialButton>(R.id._611).text.toString())
            findNavController().navigate(actions)
        }
    }

    /**
     * Runs on every return to this screen, including back from the PDF screen, so showAd is
     * requested each time, after loadAd was called in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).showAd()
    }
}
