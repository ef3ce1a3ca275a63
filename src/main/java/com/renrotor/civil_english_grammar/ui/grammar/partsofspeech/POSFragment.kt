/*
 * Shows a menu of buttons that each open the PDF destination, passing a fixed integer array and
 * the button's own label as navigation arguments, and fills a native ad template on the same
 * screen. When the view is created, the host activity is asked to load an ad. A coroutine on the
 * main thread then attaches one click listener per button and finally starts the native ad
 * request. Every listener writes its array into the shared number field, builds the Safe Args
 * directions from that field and the button text, and navigates. Because each handler assigns
 * before it reads, the field only carries the array of the most recent click. Each time the
 * fragment resumes, the host activity is asked to show an ad.
 */
package com.renrotor.civil_english_grammar.ui.grammar.partsofspeech

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.navigation.fragment.findNavController
import com.renrotor.civil_english_grammar.MainActivity
import com.renrotor.civil_english_grammar.R
import com.renrotor.civil_english_grammar.base.BaseFragment
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The layout resource goes to the base class constructor. Every id looked up below must exist in
 * that layout; otherwise findViewById returns null and the setOnClickListener call on it throws a
 * NullPointerException.
 */
class POSFragment : BaseFragment(R.layout.fragment_p_o_s) {

    /**
     * All the click handlers below share this field, and it is only ever assigned inside them, so
     * reading it before the first click would throw UninitializedPropertyAccessException. After a
     * click it keeps the last array sent, e.g. intArrayOf(23, 24, 25) after tapping _113, until
     * another button overwrites it.
     */
    lateinit var number: IntArray

    /**
     * Runs each time the fragment's view is created, including when the user comes back through
     * the back stack. The listeners are then attached again to the new view objects, and the ads
     * are requested again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class is called first. The activity is then cast to MainActivity, which throws
        // ClassCastException if any other activity hosts this fragment, and is asked to load its
        // ad before any button is wired up.
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).loadAd()
        // A fresh scope on the main dispatcher, not bound to the fragment's lifecycle. Because
        // launch dispatches the block, the listeners and the native ad request are set up shortly
        // after onViewCreated returns rather than during it. requireView() inside the block throws
        // IllegalStateException if the view is destroyed before the block runs.
        CoroutineScope(Dispatchers.Main).launch {
            // Every button follows the same pattern: the id picks the view, and the click fills
            // number, builds the directions and navigates. Both MaterialButton and Button are used
            // as lookup types, and since MaterialButton is a Button subclass, either gives access
            // to text and setOnClickListener.
            requireView().findViewById<MaterialButton>(R.id._111)
                .setOnClickListener {
                    // A one-element array is as valid an argument as a longer one; the destination
                    // receives whatever length is set here, in this case 1.
                    number = intArrayOf(5)
                    // The Safe Args generated factory takes the array and the label. The label is
                    // read from the view at click time rather than at setup, so any change to the
                    // button's text at runtime shows up in what is sent.
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<MaterialButton>(R.id._111).text.toString()
                        )
                    // navigate resolves the action against the NavController's current
                    // destination. It runs from the click on the main thread, so the arguments
                    // built just above travel with this navigation only.
                    findNavController().navigate(actions)
                }
            // This handler repeats the first one's shape. When a block is copied to add a button,
            // the id in the listener lookup and the id in the label lookup must be changed
            // together, or another button's label is sent.
            requireView().findViewById<MaterialButton>(R.id._112)
                .setOnClickListener {
                    // Seventeen consecutive values, 6 through 22, starting right after _111's 5.
                    // The arrays of the following buttons mostly continue in ascending order from
                    // where the previous one ended.
                    number = intArrayOf(6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,21,22)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<MaterialButton>(R.id._112).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            // From here on the lookups use the plain Button type, and the behaviour is the same as
            // in the MaterialButton blocks above.
            requireView().findViewById<Button>(R.id._113)
                .setOnClickListener {
                    number = intArrayOf(23,24,25)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._113).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._114)
                .setOnClickListener {
                    number = intArrayOf(26,27,28)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._114).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._115)
                .setOnClickListener {
                    number = intArrayOf(29)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._115).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._116)
                .setOnClickListener {
                    // Ten values, 30 to 39. Array length varies by button, from a single value up
                    // to seventeen.
                    number = intArrayOf(30,31,32,33,34,35,36,37,38,39)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._116).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._117)
                .setOnClickListener {
                    number = intArrayOf(40,41)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._117).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._118)
                .setOnClickListener {
                    number = intArrayOf(42,43,44,45)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._118).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            // The ids jump from _118 to _121 here, and the digit after the leading 1 groups the
            // buttons as 11x, 12x and so on up to 19x. The arrays keep ascending across groups:
            // _121 sends 46, right after _118's last value 45.
            requireView().findViewById<Button>(R.id._121)
                .setOnClickListener {
                    number = intArrayOf(46)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._121).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._122)
                .setOnClickListener {
                    // Five values, 47 to 51. The uneven spacing in the literal has no effect on
                    // the array.
                    number = intArrayOf(47,48, 49,50,51)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._122).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._123)
                .setOnClickListener {
                    number = intArrayOf(52)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._123).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._124)
                .setOnClickListener {
                    number = intArrayOf(53)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._124).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._125)
                .setOnClickListener {
                    // Two values, 54 and 55. Two-element arrays appear in several of the groups.
                    number = intArrayOf(54,55)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._125).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._126)
                .setOnClickListener {
                    number = intArrayOf(56,57)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._126).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            // _131 starts a new id group at 58, one past _126's last value 57.
            requireView().findViewById<Button>(R.id._131)
                .setOnClickListener {
                    number = intArrayOf(58)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._131).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._132)
                .setOnClickListener {
                    // Fourteen values, 59 up to 72 inclusive, counted as 72 - 59 + 1.
                    number = intArrayOf(59,60,61,62,63,64,65,66,67,68,69,70,71,72)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._132).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._133)
                .setOnClickListener {
                    number = intArrayOf(73,74)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._133).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._134)
                .setOnClickListener {
                    // Seventeen values, 75 to 91. Together with _112 these are the longest arrays
                    // any button here sets.
                    number = intArrayOf(75,76,77,78,79,80,81,82,83,84,85,86,87,88,89,90,91)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._134).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._135)
                .setOnClickListener {
                    number = intArrayOf(92,93)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._135).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._136)
                .setOnClickListener {
                    number = intArrayOf(94,95,96)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._136).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._137)
                .setOnClickListener {
                    number = intArrayOf(97)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._137).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._138)
                .setOnClickListener {
                    // Eight values, 98 through 105.
                    number = intArrayOf(98,99,100,101,102,103,104,105)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._138).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._141)
                .setOnClickListener {
                    number = intArrayOf(106)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._141).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._142)
                .setOnClickListener {
                    // A one-value array, 107, between _141's 106 and _143's 108.
                    number = intArrayOf(107)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._142).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._143)
                .setOnClickListener {
                    number = intArrayOf(108,109,110,111)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._143).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._144)
                .setOnClickListener {
                    number = intArrayOf(112,113,114,115,116,117)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._144).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._145)
                .setOnClickListener {
                    // Ten values, 118 to 127. As in every block, the id used for the listener and
                    // the id used for the label text are the same, here _145.
                    number = intArrayOf(118,119,120,121,122,123,124,125,126,127)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._145).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._146)
                .setOnClickListener {
                    number = intArrayOf(128,129,130,131,132)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._146).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._147)
                .setOnClickListener {
                    number = intArrayOf(133,134)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._147).text.toString()
                        )
                    findNavController().navigate(actions)
                }


            // The blank lines above separate id groups. The _15x group runs from 135 up to 146.
            requireView().findViewById<Button>(R.id._151)
                .setOnClickListener {
                    number = intArrayOf(135)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._151).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._152)
                .setOnClickListener {
                    number = intArrayOf(136,137,138,139,140)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._152).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._153)
                .setOnClickListener {
                    number = intArrayOf(141)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._153).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._154)
                .setOnClickListener {
                    number = intArrayOf(143,144)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._154).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._155)
                .setOnClickListener {
                    number = intArrayOf(145,146)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._155).text.toString()
                        )
                    findNavController().navigate(actions)
                }

            // The _16x group covers 147 through 157 across five buttons.
            requireView().findViewById<Button>(R.id._161)
                .setOnClickListener {
                    number = intArrayOf(147)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._161).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._162)
                .setOnClickListener {
                    number = intArrayOf(148,149,150,151,152)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._162).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._163)
                .setOnClickListener {
                    number = intArrayOf(153,154,155)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._163).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._164)
                .setOnClickListener {
                    number = intArrayOf(156)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._164).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._165)
                .setOnClickListener {
                    number = intArrayOf(157)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._165).text.toString()
                        )
                    findNavController().navigate(actions)
                }

            // The _17x group has seven buttons, spanning 158 to 177.
            requireView().findViewById<Button>(R.id._171)
                .setOnClickListener {
                    number = intArrayOf(158)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._171).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._172)
                .setOnClickListener {
                    // Four values, 159 to 162, following _171's single 158.
                    number = intArrayOf(159,160,161,162)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._172).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._173)
                .setOnClickListener {
                    number = intArrayOf(163)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._173).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._174)
                .setOnClickListener {
                    number = intArrayOf(164,165,166)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._174).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._175)
                .setOnClickListener {
                    number = intArrayOf(167,168,169,170)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._175).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._176)
                .setOnClickListener {
                    // Five values, 171 through 175.
                    number = intArrayOf(171,172,173,174,175)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._176).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._177)
                .setOnClickListener {
                    number = intArrayOf(176,177)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._177).text.toString()
                        )
                    findNavController().navigate(actions)
                }

            // _18x holds two buttons: 178, then 179 and 180.
            requireView().findViewById<Button>(R.id._181)
                .setOnClickListener {
                    number = intArrayOf(178)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._181).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._182)
                .setOnClickListener {
                    number = intArrayOf(179,180)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._182).text.toString()
                        )
                    findNavController().navigate(actions)
                }

            // The _19x group is the last set of listeners. Its last button, _193, sends the single
            // value 189, the highest number any button passes.
            requireView().findViewById<Button>(R.id._191)
                .setOnClickListener {
                    number = intArrayOf(182)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._191).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._192)
                .setOnClickListener {
                    // Six values, 183 to 188.
                    number = intArrayOf(183,184,185,186,187,188)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._192).text.toString()
                        )
                    findNavController().navigate(actions)
                }
            requireView().findViewById<Button>(R.id._193)
                .setOnClickListener {
                    number = intArrayOf(189)
                    val actions =
                        POSFragmentDirections.actionPOSFragmentToPdfFragment(
                            number,
                            requireView().findViewById<Button>(R.id._193).text.toString()
                        )
                    findNavController().navigate(actions)
                }



            // Called only after every listener is attached, still inside the main-thread
            // coroutine, so the ad request cannot hold up the buttons becoming clickable. Because
            // it sits in onViewCreated's coroutine, it runs again each time the view is recreated.
            loadNativeAd()

        }
    }

    /**
     * Requests one native ad and binds it into the TemplateView with id my_template. The binding
     * happens in the forNativeAd callback, after this method has already returned.
     */
    private fun loadNativeAd() {
        // Initialization is requested on every call, which means on each view creation. The ad
        // request below is issued without waiting for initialization to finish.
        MobileAds.initialize(requireContext())
        // The ad unit id comes from the string resource Native_ad. forNativeAd registers the
        // handler for a native ad response, and build() produces a loader that is used once below.
        val adLoader = AdLoader.Builder(
            requireContext(),
            getString(R.string.Native_ad)
        )
            .forNativeAd { nativeAd ->

                // The view may already be gone when the ad arrives
                try {
                    // requireView() throws IllegalStateException when no view exists. The catch
                    // drops that error, or any other exception from the lookup or the binding, so
                    // the ad is silently discarded.
                    val template: TemplateView =
                        requireView().findViewById<TemplateView>(R.id.my_template)
                    // From here the template displays the ad's assets. Each view creation brings a
                    // new ad, bound to the template of whichever view exists when it arrives.
                    template.setNativeAd(nativeAd)
                } catch (e: Exception) {

                }

            }.build()

        // A default AdRequest with no extra options. No failure callback is registered, so a
        // failed load binds nothing and the template stays as the layout left it.
        adLoader.loadAd(AdRequest.Builder().build())


    }

    /**
     * Runs on every resume, including the return from the PDF destination and the app coming back
     * to the foreground, so the activity is asked to show an ad each of those times. The same
     * MainActivity cast applies here as in onViewCreated, with the same ClassCastException under
     * another host.
     */
    override fun onResume() {
        super.onResume()

        (requireActivity() as MainActivity).showAd()
    }


}
