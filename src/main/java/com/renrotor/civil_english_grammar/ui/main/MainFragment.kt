/*
 * Shows the home screen: six topic tiles and a side drawer menu. onViewCreated first creates Pref
 * and builds the drawer, which stores the drawer field. Only after that does it wire the menu
 * button and the tiles, because the menu click dereferences that field. Each tile click first
 * calls showLoading to swap its arrow for a spinner, then navigates to its topic. Drawer menu
 * choices arrive in onNavigationItemSelected, which opens the store page, the reference screen, a
 * share chooser or an email app.
 */
package com.renrotor.civil_english_grammar.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.findNavController
import com.renrotor.civil_english_grammar.R
import com.renrotor.civil_english_grammar.base.BaseFragment
import com.renrotor.civil_english_grammar.settings.Settings
import com.renrotor.civil_english_grammar.util.Pref
import com.google.android.material.navigation.NavigationView
import com.infideap.drawerbehavior.AdvanceDrawerLayout

/**
 * Implements the drawer's item listener itself, so setUpNavigationView can pass this.
 */
class MainFragment : BaseFragment(R.layout.fragment_main),
    NavigationView.OnNavigationItemSelectedListener {
    /**
     * Null until setUpNavigationView assigns it; every drawer!! below relies on that call having
     * run first.
     */
    private var drawer: AdvanceDrawerLayout? = null
    private var pref: Pref? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pref = Pref(requireContext())
        // Must come before the click wiring, since the menu listener uses drawer!!.
        setUpNavigationView(view)

        requireView().findViewById<LinearLayout>(R.id.menu).setOnClickListener {
            drawer!!.openDrawer(GravityCompat.START)
        }
        requireView().findViewById<LinearLayout>(R.id._1).setOnClickListener {
            // The indicator is switched on before navigate, so the tapped tile shows progress
            // while the next screen loads.
            showLoading(1)
            findNavController().navigate(R.id.action_mainFragment_to_POSFragment)
        }
        requireView().findViewById<LinearLayout>(R.id._2).setOnClickListener {
            showLoading(2)
            findNavController().navigate(R.id.action_mainFragment_to_tensesFragment)
        }
        requireView().findViewById<LinearLayout>(R.id._3).setOnClickListener {
            showLoading(3)
            findNavController().navigate(R.id.action_mainFragment_to_voiceFragment)
        }
        requireView().findViewById<LinearLayout>(R.id._4).setOnClickListener {
            showLoading(4)
            findNavController().navigate(R.id.action_mainFragment_to_nonFiniteVerbFragment)
        }
        requireView().findViewById<LinearLayout>(R.id._5).setOnClickListener {
            showLoading(5)
            findNavController().navigate(R.id.action_mainFragment_to_phraseFragment2)
        }
        requireView().findViewById<LinearLayout>(R.id._6).setOnClickListener {
            showLoading(6)
            findNavController().navigate(R.id.action_mainFragment_to_variousStructureFragment)
        }


    }

    /**
     * Maps tile number i to its pair of views: for example, 3 hides back3 and shows progress3. Any
     * value outside 1 to 6 matches no branch and changes nothing.
     */
    private fun showLoading(i: Int) {
        when (i) {
            1 -> {
                requireView().findViewById<ImageView>(R.id.back1).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.progress1).visibility = View.VISIBLE
            }
            2 -> {
                requireView().findViewById<ImageView>(R.id.back2).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.progress2).visibility = View.VISIBLE
            }
            3 -> {
                requireView().findViewById<ImageView>(R.id.back3).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.progress3).visibility = View.VISIBLE
            }
            4 -> {
                requireView().findViewById<ImageView>(R.id.back4).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.progress4).visibility = View.VISIBLE
            }
            5 -> {
                requireView().findViewById<ImageView>(R.id.back5).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.progress5).visibility = View.VISIBLE
            }
            6 -> {
                requireView().findViewById<ImageView>(R.id.back6).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.progress6).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Binds the drawer to the toolbar's toggle icon, sets up the menu list, then applies the
     * drawer library's look.
     */
    private fun setUpNavigationView(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)

        drawer = view.findViewById<AdvanceDrawerLayout>(R.id.drawer_layout)
        // The two string resources are the accessibility descriptions for the open and close
        // actions.
        val toggle = ActionBarDrawerToggle(
            requireActivity(),
            drawer!!,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawer!!.addDrawerListener(toggle)
        // syncState makes the toolbar icon match the drawer's current open or closed state; it is
        // called after the listener is added.
        toggle.syncState()

        val navigationView = view.findViewById<NavigationView>(R.id.nav_view)
        // Clearing the tint list lets the menu icons keep their own colours instead of a uniform
        // tint.
        navigationView.itemIconTintList = null
        navigationView.setNavigationItemSelectedListener(this)

        // Start-edge drawer settings passed to AdvanceDrawerLayout: view scale 0.9, corner radius
        // 25 and elevation 20.
        drawer!!.setViewScale(GravityCompat.START, 0.9f)
        drawer!!.setRadius(GravityCompat.START, 25f)
        drawer!!.setViewElevation(GravityCompat.START, 20f)

        // The custom behaviour is turned on for the end edge, separately from the start-edge
        // settings above.
        drawer!!.useCustomBehavior(Gravity.END)

    }


    /**
     * Returns true for every item, including unmatched ids, so the selection always counts as
     * handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.rate -> {
                val uri: Uri =
                    Uri.parse("market://details?id=" + requireContext().packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                // Open the store page in its own task, without keeping it in history
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
                // If no app handles the market: scheme, the catch retries with the same package on
                // the web store URL.
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + requireContext().packageName)
                        )
                    )
                }
            }
            // Opens the screen reached by the action to fragment2.
            R.id.ref -> {
                findNavController().navigate(R.id.action_mainFragment_to_fragment2)
            }
            R.id.share -> {
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Yes or No")
                    var shareMessage = "\n" + "Let me recommend you this application" + "\n\n"
                    // The interpolated text begins with a newline. trimIndent drops the raw
                    // string's blank first and last lines and cuts no indent, because the
                    // recommendation line starts at column zero.
                    shareMessage = """
                       ${shareMessage}https://play.google.com/store/apps/details?id=${requireContext().packageName}
                        """.trimIndent()
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    // The chooser makes the user pick a target. Any exception in building or
                    // starting the share is caught and ignored.
                    startActivity(Intent.createChooser(shareIntent, "choose one"))
                } catch (e: Exception) {
                }
            }
            R.id.contact -> {
                // ACTION_SENDTO with a mailto URI fills in the recipient from
                // Settings.CONTACT_EMAIL.
                val email = Intent(Intent.ACTION_SENDTO)
                email.data =
                    Uri.parse("mailto:" + Settings.CONTACT_EMAIL) // only email apps should handle this
                email.putExtra(Intent.EXTRA_SUBJECT, Settings.EMAIL_SUBJECT)
                email.putExtra(Intent.EXTRA_TEXT, Settings.EMAIL_TEXT)
                // When no email app exists, the ActivityNotFoundException is caught and nothing is
                // shown.
                try {
                    startActivity(email)
                } catch (e: ActivityNotFoundException) {
                }

            }
        }
        return true
    }


}
