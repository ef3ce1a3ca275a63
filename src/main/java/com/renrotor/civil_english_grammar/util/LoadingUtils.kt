/*
 * Tracks at most one loading dialog in a companion-level field. Showing a new dialog first
 * dismisses the current one, and hiding clears the reference.
 */
package com.renrotor.civil_english_grammar.util

import android.content.Context

class LoadingUtils {

    companion object {

        private var mainLoader: Loading? = null


        /**
         * Does nothing when context is null. Errors while creating or showing the dialog are
         * printed, not thrown.
         */
        fun showDialog(context: Context?, isCancelable: Boolean) {
            if (context != null) {
                try {
                    hideDialog()
                    mainLoader = Loading(context)
                    if (mainLoader != null) {
                        mainLoader!!.setCanceledOnTouchOutside(true)
                        mainLoader!!.setCancelable(isCancelable)
                        mainLoader!!.show()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun hideDialog() {
            if (mainLoader != null && mainLoader!!.isShowing) {
                try {
                    if (mainLoader != null) mainLoader!!.dismiss()
                } catch (e: Exception) {
                }
            }
            // Cleared even if the dialog was not showing, so any later hide does nothing.
            mainLoader = null
        }
    }
}
