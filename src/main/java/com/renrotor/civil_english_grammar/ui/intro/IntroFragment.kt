/*
 * Runs a one-time walkthrough before the main screen. When the view is created, the fragment reads
 * the showIntro flag from Pref. If the flag is false, it navigates straight to the main screen.
 * Otherwise it attaches a three-page adapter to the LiquidPager. Each page fills its image,
 * heading and description from Settings. Each page's skip button writes showIntro = false before
 * taking the same intro-to-main action, so the next time the view is created the first branch is
 * taken.
 */
package com.renrotor.civil_english_grammar.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.findNavController
import com.renrotor.civil_english_grammar.R
import com.renrotor.civil_english_grammar.settings.Settings
import com.renrotor.civil_english_grammar.util.Pref
import com.cuberto.liquid_swipe.LiquidPager
import com.google.android.material.button.MaterialButton

class IntroFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_intro, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Once skipped, later launches go straight on to the main screen.
        if (!Pref(requireContext()).showIntro) {
            // Navigation starts here, from inside onViewCreated, before any pager is set up.
            findNavController().navigate(R.id.action_introFragment_to_mainFragment)
            // Returning stops the adapter from being attached to a fragment that has just
            // navigated away.
            return
        }

        // Pages are added through this fragment's child manager, so they go with the intro.
        val viewPagerAdapter = WalkThroughAdapter(childFragmentManager)

        // requireView() is the same view passed in, since onCreateView has already returned it.
        requireView().findViewById<LiquidPager>(R.id.pager).adapter = viewPagerAdapter

    }

    /**
     * Hands pages to the pager by index. FragmentPagerAdapter calls getItem only when no fragment
     * for that position is already held by the manager, so each page class is built at most once
     * per position while kept.
     */
    private inner class WalkThroughAdapter constructor(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            // Must stay equal to the number of branches in getItem below; the pager never asks for
            // an index at or above this count.
            return 3
        }

        override fun getItem(i: Int): Fragment {

            // Index 0 maps to page one, 1 to page two and 2 to page three. The else branch only
            // satisfies the exhaustive when, because with a count of 3 no other index is
            // requested.
            return when (i) {
                0 -> WalkThroughOne()
                1 -> WalkThroughTwo()
                2 -> WalkThroughThree()

                else -> WalkThroughOne()
            }
        }

    }


    /**
     * A nested rather than inner class, so it has no hidden outer reference and the fragment
     * manager can re-create it through its no-argument constructor.
     */
    class WalkThroughOne : Fragment() {

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val view = inflater.inflate(R.layout.walk_through_one, container, false)

            view.findViewById<Button>(R.id.skipOne).setOnClickListener {
                // The flag is written before navigating, so it is already false when the intro is
                // next shown.
                Pref(requireContext()).apply {
                    showIntro = false
                }
                // The controller is found through the page's parent, the intro.
                findNavController().navigate(R.id.action_introFragment_to_mainFragment)
            }
            // ContextCompat.getDrawable resolves the drawable against the page's context and
            // current theme.
            view.findViewById<ImageView>(R.id.intro_one_img)
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.intro_one))


            view.findViewById<TextView>(R.id.intro_one_heading).setText(Settings.INTRO_ONE_HEADING)
            view.findViewById<TextView>(R.id.intro_one_desc)
                .setText(Settings.INTRO_ONE_DESCRIPTION)

            return view
        }

    }

    /**
     * Mirrors page one with its own layout, skip button and text ids.
     */
    class WalkThroughTwo : Fragment() {

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val view = inflater.inflate(R.layout.walk_through_two, container, false)

            view.findViewById<Button>(R.id.skipTwo).setOnClickListener {
                Pref(requireContext()).apply {
                    showIntro = false
                }

                findNavController().navigate(R.id.action_introFragment_to_mainFragment)
            }

            view.findViewById<ImageView>(R.id.intro_two_img)
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.intro_two))
            view.findViewById<TextView>(R.id.intro_two_heading).setText(Settings.INTRO_TWO_HEADING)


            view.findViewById<TextView>(R.id.intro_two_desc)
                .setText(Settings.INTRO_TWO_DESCRIPTION)

            return view
        }

    }

    /**
     * Mirrors the other pages; its skip button is looked up as MaterialButton, a subclass of
     * Button, to match its layout.
     */
    class WalkThroughThree : Fragment() {

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val view = inflater.inflate(R.layout.walk_through_three, container, false)

            view.findViewById<MaterialButton>(R.id.skipThree).setOnClickListener {

                Pref(requireContext()).apply {
                    showIntro = false
                }
                findNavController().navigate(R.id.action_introFragment_to_mainFragment)
            }

            view.findViewById<ImageView>(R.id.intro_three_img)
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.intro_three))
            view.findViewById<TextView>(R.id.intro_three_heading).setText(Settings.INTRO_THREE_HEADING)
            view.findViewById<TextView>(R.id.intro_three_desc)
                .setText(Settings.INTRO_THREE_DESCRIPTION)

            return view
        }

    }

}
