/*
 * Presents a set of MaterialButtons from fragment_tenses, each of which opens the PDF destination
 * through the Safe Args action actionTensesFragmentToPdfFragment. Every click handler stores a
 * fixed IntArray in the number field and passes it, together with the clicked button's current
 * label, as the action's two arguments. The hosting MainActivity is asked to loadAd once the view
 * exists and to showAd on every resume, so this fragment must run inside that activity. Listeners
 * are attached in onViewCreated, so a recreated view gets fresh handlers each time.
 */
package com.renrotor.civil_english_grammar.ui.grammar.tenses

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.renrotor.civil_english_grammar.MainActivity
import com.renrotor.civil_english_grammar.R
import com.renrotor.civil_english_grammar.base.BaseFragment
import com.google.android.material.button.MaterialButton

class TensesFragment : BaseFragment(R.layout.fragment_tenses) {
    /**
     * Holds the array chosen by the most recent click. Each handler assigns it before reading it,
     * and reading it before any click would throw UninitializedPropertyAccessException.
     */
    lateinit var number: IntArray
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).loadAd()

        // Each handler follows one pattern: set number, build the directions object, then
        // navigate. Only the button id and the array contents differ between handlers.
        requireView().findViewById<MaterialButton>(R.id._21).setOnClickListener {
            // The array may hold more than one value, and this button passes two, so the
            // destination receives [190, 191] in that order.
            number = intArrayOf(190,191)

            // Safe Args generates this method with its parameters in the order declared for the
            // action, so the array comes first and the label second. The label is read from the
            // button at click time, so whatever text it shows then is what gets sent.
            val actions =
                TensesFragmentDirections.actionTensesFragmentToPdfFragment(
                    number,
                    requireView().findViewById<MaterialButton>(R.id._21).text.toString()
                )
            // NavController resolves the action against the current destination and throws
            // IllegalArgumentException if that destination has no such action.
            findNavController().navigate(actions)

        }

        // This is a single-value case, so the destination still receives an array, here the
        // one-element [193].
        requireView().findViewById<MaterialButton>(R.id._22).setOnClickListener {
            number = intArrayOf(193)

            val actions =
                TensesFragmentDirections.actionTensesFragmentToPdfFragment(
                    number,
                    requireView().findViewById<MaterialButton>(R.id._22).text.toString()
                )
            findNavController().navigate(actions)

        }


        requireView().findViewById<MaterialButton>(R.id._23).setOnClickListener {
            // This button sends two values again, [194, 195], in this order.
            number = intArrayOf(194,195)

            val actions =
                TensesFragmentDirections.actionTensesFragmentToPdfFragment(
                    number,
                    requireView().findViewById<MaterialButton>(R.id._23).text.toString()
                )
            findNavController().navigate(actions)

        }

        // From here through _213, each button sends exactly one value, rising by one per button:
        // _24 sends 196 and _213 sends 205.
        requireView().findViewById<MaterialButton>(R.id._24).setOnClickListener {
            number = intArrayOf(196)

            val actions =
                TensesFragmentDirections.actionTensesFragmentToPdfFragment(
                    number,
                    requireView().findViewById<MaterialButton>(R.id._24).text.toString()
                )
            findNavController().navigate(actions)

        }
        requireView().findViewById<MaterialButton>(R.id._25).setOnClickListener {
            number = intArrayOf(197)

            val actions =
                TensesFragmentDirections.actionTensesFragmentToPdfFragment(
                    number,
                    requireView().findViewById<MaterialButton>(R.id._25).text.toString()
                )
            findNavController().navigate(actions)

        }

        requireView().findViewById<MaterialButton>(R.id._26).setOnClickListener {
            number = intArrayOf(198)

            val actions =
                TensesFragmentDirections.actionTensesFragmentToPdfFragment(
                    number,
                    requireView().findViewById<MaterialButton>(R.id._26).text.toString()
                )
            findNavController().navigate(actions)

        }
        requireView().findViewById<MaterialButton>(R.id._27).setOnClickListener {
            number = intArrayOf(199)

            val actions =
                TensesFragmentDirections.actionTensesFragmentToPdfFragment(
                    number,
                    requireView().findViewById<MaterialButton>(R.id._27).text.toString()
                )
            findNavController().navigate(actions)

        }
        requireView().findViewById<MaterialButton>(R.id._28).setOnClickListener {
            number = intArrayOf(200)

            val actions =
                TensesFragmentDirections.actionTensesFragmentToPdfFragment(
                    number,
                    requireView().findViewById<MaterialButton>(R.id._28).text.toString()
                )
            findNavController().navigate(actions)

        }
        requireView().findViewById<MaterialButton>(R.id._29).setOnClickListener {
            number = intArrayOf(201)

            val actions =
                TensesFragmentDirections.actionTensesFragmentToPdfFragment(
                    number,
                    requireView().findViewById<MaterialButton>(R.id._29).text.toString()
                )
            findNavController().navigate(actions)

        }
        requireView().findViewById<MaterialButton>(R.id._210).setOnClickListener {
            number = intArrayOf(202)

            val actions =
                TensesFragmentDirections.actionTensesFragmentToPdfFragment(
                    number,
                    requireView().findViewById<MaterialButton>(R.id._210).text.toString()
                )
            findNavController().navigate(actions)

        }
        requireView().findViewById<MaterialButton>(R.id._211).setOnClickListener {
            number = intArrayOf(203)

            val actions =
                TensesFragmentDirections.actionTensesFragmentToPdfFragment(
                    number,
                    requireView().findViewById<MaterialButton>(R.id._211).text.toString()
                )
            findNavController().navigate(actions)

        }
        requireView().findViewById<MaterialButton>(R.id._212).setOnClickListener {
            number = intArrayOf(204)

            val actions =
                TensesFragmentDirections.actionTensesFragmentToPdfFragment(
                    number,
                    requireView().findViewById<MaterialButton>(R.id._212).text.toString()
                )
            findNavController().navigate(actions)

        }
        requireView().findViewById<MaterialButton>(R.id._213).setOnClickListener {
            number = intArrayOf(205)

            val actions =
                TensesFragmentDirections.actionTensesFragmentToPdfFragment(
                    number,
                    requireView().findViewById<MaterialButton>(R.id._213).text.toString()
                )
            findNavController().navigate(actions)

        }
        // The last button sends two values, [206, 207], so its destination receives a two-element
        // array, as with the first and third buttons.
        requireView().findViewById<MaterialButton>(R.id._214).setOnClickListener {
            number = intArrayOf(206,207)

            val actions =
                TensesFragmentDirections.actionTensesFragmentToPdfFragment(
                    number,
                    requireView().findViewById<MaterialButton>(R.id._214).text.toString()
                )
            findNavController().navigate(actions)

        }


    }

    /**
     * onResume runs on every return to this fragment, including coming back from the PDF
     * destination, so showAd is requested each time, while loadAd runs only once per view
     * creation.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).showAd()
    }

}
