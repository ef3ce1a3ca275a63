/*
 * Inflates fragment_refrence, asks the hosting MainActivity to loadAd once the view is created and
 * to showAd on every resume, and makes the toolbar's navigation icon go up in the navigation
 * graph.
 */
package com.renrotor.civil_english_grammar.ui.grammar.refrence

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.renrotor.civil_english_grammar.MainActivity
import com.renrotor.civil_english_grammar.R
import com.renrotor.civil_english_grammar.base.BaseFragment

class Fragment : BaseFragment(R.layout.fragment_refrence) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).loadAd()

        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).showAd()
    }
}
