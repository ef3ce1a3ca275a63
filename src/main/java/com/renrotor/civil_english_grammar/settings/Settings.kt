/*
 * Holds fixed app-wide values: contact email details, a splash duration, and the drawable, heading
 * and description for each of three intro screens.
 */
package com.renrotor.civil_english_grammar.settings

import com.renrotor.civil_english_grammar.R

object Settings {

    //Email address
    const val CONTACT_EMAIL: String = "youremail@example.com" // Add your email here.

    //Email Subject
    const val EMAIL_SUBJECT: String = "Contacting via English Grammar App"

    //Email default text body
    const val EMAIL_TEXT: String = "Hello, Kindly write your reviews and sent"

    // Splash Screen Duration
    const val SPLASH_DURATION: Long = 500

    //intro screen drawables
    @JvmField val INTRO_ONE_DRAWABLE =R.drawable.intro_one
    @JvmField val INTRO_TWO_DRAWABLE =R.drawable.intro_two
    @JvmField val INTRO_THREE_DRAWABLE =R.drawable.intro_three

    //intro one strings
    const val INTRO_ONE_HEADING:String="Learn English\nGrammar"
    /**
     * The "\n" in each heading breaks it onto two lines when shown; descriptions are joined from
     * two literals at compile time, so they stay const.
     */
    const val INTRO_ONE_DESCRIPTION:String="Do you want to use grammar confidently and accurately? " +
            "Try out this app for 30 days & you will see great results."

    //intro two strings
    const val INTRO_TWO_HEADING:String="Complete English\nGrammar Concepts"
    const val INTRO_TWO_DESCRIPTION:String="We've covered all English grammar concepts,all the eight major parts of speech eg. noun, pronoun, adjective," +
            " verb, adverb, preposition, conjunction, and interjection."

    //intro three string
    const val INTRO_THREE_HEADING:String="Learn English\nGrammar"
    /**
     * The third screen repeats the first screen's heading and description word for word.
     */
    const val INTRO_THREE_DESCRIPTION:String="Do you want to use grammar confidently and accurately? " +
            "Try out this app for 30 days & you will see great results."


}
