package com.renrotor.civil_english_grammar.util

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * The loading dialog that LoadingUtils shows and hides: a spinner.
 */
class Loading(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
    }
}
