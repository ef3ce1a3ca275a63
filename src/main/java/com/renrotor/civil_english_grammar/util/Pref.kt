/*
 * Keeps the intro flag in a private preferences file. It reads true until false is saved, and
 * apply() writes asynchronously.
 */
package com.renrotor.civil_english_grammar.util

import android.content.Context
import android.content.SharedPreferences

class Pref (context: Context){

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("perf", Context.MODE_PRIVATE)

    var showIntro : Boolean
        get() = sharedPreferences.getBoolean("intro", true)
        set(value) {
            sharedPreferences.edit().putBoolean("intro", value).apply()
        }


}
