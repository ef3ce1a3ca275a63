package com.renrotor.civil_english_grammar.base

import androidx.fragment.app.Fragment

/**
 * Screens pass their layout, which the fragment inflates as its view.
 */
open class BaseFragment(layoutId: Int) : Fragment(layoutId)
