package com.renrotor.civil_english_grammar.ui.pdf

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections

/**
 * The pdfFragment arguments of the navigation graph, as Safe Args would generate them.
 */
data class PdfFragmentArgs(val num: IntArray, val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PdfFragmentArgs {
            bundle.classLoader = PdfFragmentArgs::class.java.classLoader
            return PdfFragmentArgs(
                bundle.getIntArray("num") ?: throw IllegalArgumentException("Required argument \"num\" is missing"),
                bundle.getString("title") ?: throw IllegalArgumentException("Required argument \"title\" is missing")
            )
        }
    }
}

/**
 * A topic's action to pdfFragment with its arguments, which each topic's Directions class returns.
 */
class ActionToPdfFragment(private val actionId: Int, private val num: IntArray, private val title: String) : NavDirections {
    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle = Bundle().apply {
        putIntArray("num", num)
        putString("title", title)
    }
}
