/*
 * Drives MainActivity under Robolectric through the intro, the home tiles, the drawer, the topic
 * screens, the PDF screen, the ads and the loading dialog, asserting the navigation destination
 * and the shown views after each step. Every action helper (click, clickToolbarButton,
 * selectDrawerItem) ends with idle(), so work posted to the main looper, such as navigation and ad
 * answers, has run before anything is asserted. home() writes showIntro = false before launching,
 * so those tests begin on mainFragment. PDF pages are read back as "Page N" rows of the pdfView
 * adapter, and ads as an "Ad" label.
 */
package com.renrotor.civil_english_grammar

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.renrotor.civil_english_grammar.ui.intro.IntroFragment
import com.renrotor.civil_english_grammar.util.Loading
import com.renrotor.civil_english_grammar.util.LoadingUtils
import com.renrotor.civil_english_grammar.util.Pref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * tiles and topics are index-aligned: tiles[i] on home opens topics[i]. openTopic and the tile
     * and topic tests all rely on this order.
     */
    private val tiles = listOf(R.id._1, R.id._2, R.id._3, R.id._4, R.id._5, R.id._6)
    private val topics = listOf(
        R.id.POSFragment, R.id.tensesFragment, R.id.voiceFragment,
        R.id.nonFiniteVerbFragment, R.id.phraseFragment2, R.id.variousStructureFragment
    )

    /**
     * Runs every task already due on the main looper. Without it, ad answers posted through
     * later() and pending navigation would not have run when the asserts read state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start and resume. The idle() that follows flushes
     * whatever those callbacks posted.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    private fun home(): MainActivity {
        // The preference is written before the launch. With showIntro false, the launch lands on
        // mainFragment, as every test that calls home() then assumes.
        Pref(RuntimeEnvironment.getApplication()).showIntro = false
        return launch().get()
    }

    private val MainActivity.navHost
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * Null while the controller has no current destination, so an assert against it then fails
     * instead of throwing.
     */
    private val MainActivity.destination get() = navHost.navController.currentDestination?.id

    private fun MainActivity.click(id: Int) {
        // Searches the whole window, so an id shared by two shown views clicks whichever is found
        // first.
        findViewById<View>(id).performClick()
        idle()
    }

    /** The view of the screen that the nav host shows. */
    private fun MainActivity.screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()

    /**
     * index runs from 0 to 5, matching tiles and topics.
     */
    private fun MainActivity.openTopic(index: Int) = click(tiles[index])

    /** The toolbar's navigation button: the back arrow, or the drawer toggle. */
    private fun MainActivity.clickToolbarButton() {
        // Takes the toolbar's first ImageButton child. This throws NoSuchElementException when the
        // toolbar has no navigation button.
        findViewById<Toolbar>(R.id.toolbar).children.first { it is ImageButton }.performClick()
        idle()
    }

    private fun MainActivity.selectDrawerItem(id: Int) {
        // performIdentifierAction with flags 0 runs the item as if it were tapped, reaching the
        // NavigationView's selection listener without the drawer being open.
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        idle()
    }

    /** Robolectric draws no frames: the drawer's slide is stepped here as drawing would step it. */
    private fun MainActivity.settledDrawer() = findViewById<DrawerLayout>(R.id.drawer_layout).also { drawer ->
        repeat(60) {
            // Sixty steps of 16 ms give about 960 ms of looper time. Each computeScroll lets the
            // drawer advance its slide and report the new offset, so the content scale reaches its
            // fully open value.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            drawer.computeScroll()
        }
    }

    /**
     * Walks depth-first and lazily, each parent before its children, so button order below follows
     * layout order.
     */
    private fun descendants(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap(::descendants) ?: emptySequence())

    @Test
    fun launcherIntentStartsMainActivityOnTheIntro() {
        val app = RuntimeEnvironment.getApplication()
        // Resolves the manifest's launcher entry. The !! fails the test when the package has none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component?.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        idle()
        // Keeps only texts a user could see: non-empty, shown, and partly inside the visible rect,
        // which leaves out intro pages that sit off-screen in the pager.
        val texts = descendants(activity.window.decorView).filterIsInstance<TextView>()
            .filter { it.text.isNotEmpty() && it.isShown && it.getGlobalVisibleRect(Rect()) }.map { it.text.toString() }.toList()
        println("First screen shows: $texts")
        assertEquals(R.id.introFragment, activity.destination)
        assertTrue(texts.containsAll(listOf("Learn English\nGrammar", "Skip")))
        // The activity's adMobAd must exist once setup has finished.
        assertNotNull(activity.adMobAd)
    }

    @Test
    fun skipOnEveryIntroPageOpensHomeForGood() {
        // Each pair is a pager page and the skip button on that page. Each round turns the intro
        // back on and recreates the activity, so it starts on the intro again.
        for ((page, skip) in listOf(0 to R.id.skipOne, 1 to R.id.skipTwo, 2 to R.id.skipThree)) {
            Pref(RuntimeEnvironment.getApplication()).showIntro = true
            val activity = launch().recreate().also { idle() }.get()
            activity.findViewById<ViewPager>(R.id.pager).currentItem = page
            idle()
            activity.click(skip)
            assertEquals(R.id.mainFragment, activity.destination)
            // Fragments declared inside IntroFragment are its pages, and they are found through
            // enclosingClass.
            assertTrue("pages go with the intro", activity.supportFragmentManager.fragments.none { it.javaClass.enclosingClass == IntroFragment::class.java })
            activity.onBackPressed()
            // Back finishing the activity shows the intro is no longer on the back stack.
            assertTrue("back from home leaves the app", activity.isFinishing)
        }
        // A fresh launch after the loop opens home, so skipping stored showIntro = false.
        assertEquals(R.id.mainFragment, launch().get().destination)
    }

    @Test
    fun drawerOpensWithScaledContentAndItsItemsAct() {
        val activity = home()
        activity.click(R.id.menu)
        val drawer = activity.settledDrawer()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // At full slide offset 1 the content scale is 1 - (1 - 0.9) * 1 = 0.9, so this checks the
        // drawer's configured scale.
        assertEquals(0.9f, drawer.getChildAt(0).scaleX, 0.001f)

        val shadow = shadowOf(activity)
        val storeLink = "https://play.google.com/store/apps/details?id=${activity.packageName}"
        // checkActivities is still off here, so the store intent is recorded even though no store
        // app resolves it.
        activity.selectDrawerItem(R.id.rate)
        shadow.nextStartedActivity.let {
            assertEquals(Uri.parse("market://details?id=${activity.packageName}"), it.data)
            assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK, it.flags)
        }
        activity.selectDrawerItem(R.id.share)
        // Share starts a chooser, and the send intent sits inside it under EXTRA_INTENT.
        shadow.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.let {
            assertEquals("text/plain", it.type)
            assertTrue(it.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("\n\n$storeLink"))
        }
        activity.selectDrawerItem(R.id.contact)
        shadow.nextStartedActivity.let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("mailto:youremail@example.com", it.dataString)
            assertEquals("Contacting via English Grammar App", it.getStringExtra(Intent.EXTRA_SUBJECT))
        }
        // From here on, starting an intent that nothing resolves throws ActivityNotFoundException.
        // The next line passes only if that exception does not escape the contact item.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        activity.selectDrawerItem(R.id.contact) // no email app: nothing happens
        activity.selectDrawerItem(R.id.ref)
        assertEquals(R.id.fragment2, activity.destination)
    }

    @Test
    fun toolbarToggleOpensTheDrawer() {
        val activity = home()
        activity.clickToolbarButton()
        assertTrue(activity.settledDrawer().isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun rateFallsBackToTheWebPageWithoutAStoreApp() {
        val activity = home()
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${activity.packageName}"))
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        // Only the web page intent gets a resolver, so the store intent fails to resolve and the
        // recorded start must be the fallback.
        shadowOf(activity.packageManager).addResolveInfoForIntent(web, browser)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        activity.selectDrawerItem(R.id.rate)
        assertEquals(web.data, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun tilesShowTheirSpinnerAndOpenTheirTopic() {
        val activity = home()
        // backs and spinners are index-aligned with tiles, one pair per tile.
        val backs = listOf(R.id.back1, R.id.back2, R.id.back3, R.id.back4, R.id.back5, R.id.back6)
        val spinners = listOf(R.id.progress1, R.id.progress2, R.id.progress3, R.id.progress4, R.id.progress5, R.id.progress6)
        for (i in tiles.indices) {
            val back = activity.findViewById<View>(backs[i])
            val spinner = activity.findViewById<View>(spinners[i])
            assertEquals(View.GONE, spinner.visibility)
            activity.openTopic(i)
            assertEquals(View.GONE, back.visibility)
            assertEquals(View.VISIBLE, spinner.visibility)
            assertEquals(topics[i], activity.destination)
            // Back returns to home before the next tile is tried.
            activity.onBackPressed()
            idle()
        }
    }

    @Test
    fun everyTopicButtonOpensThePdfScreenOnItsPagesTitledWithItsLabel() {
        val activity = home()
        // firstPages[i] is the first page shown by the first button, in depth-first order, of
        // topic i.
        val firstPages = listOf("Page 5", "Page 190", "Page 208", "Page 222", "Page 229", "Page 255")
        for (i in topics.indices) {
            activity.openTopic(i)
            // Ids and labels are collected before any click, because each click replaces the
            // screen.
            val buttons = descendants(activity.screen()).filterIsInstance<MaterialButton>().map { it.id to it.text.toString() }.toList()
            for ((n, button) in buttons.withIndex()) {
                activity.click(button.first)
                assertEquals(R.id.pdfFragment, activity.destination)
                assertEquals(button.second, activity.findViewById<Toolbar>(R.id.toolbar).title)
                val pages = activity.findViewById<ListView>(R.id.pdfView).adapter
                assertTrue(pages.count > 0)
                if (n == 0) assertEquals(firstPages[i], pages.getItem(0))
                // Two backs per topic: one leaves the PDF screen for the topic, the last in the
                // loop leaves the topic for home.
                activity.onBackPressed()
                idle()
            }
            activity.onBackPressed()
            idle()
        }
    }

    @Test
    fun pdfScreenShowsTheChosenPagesInOrderWithABannerAndGoesBack() {
        val activity = home()
        // Index 5 opens variousStructureFragment, where the _66 button lives.
        activity.openTopic(5)
        activity.click(R.id._66)
        assertEquals("6.6", activity.findViewById<Toolbar>(R.id.toolbar).title)
        val pages = activity.findViewById<ListView>(R.id.pdfView).adapter
        // Expects pages 292 through 357 inclusive, 66 rows, in that order.
        assertEquals((292..357).map { "Page $it" }, (0 until pages.count).map { pages.getItem(it) })
        // The banner reads "Ad" only after its load has been answered on the looper.
        assertEquals("Ad", activity.findViewById<TextView>(R.id.adView).text.toString())
        // Here the toolbar button is the back arrow, which returns to the topic.
        activity.clickToolbarButton()
        assertEquals(R.id.variousStructureFragment, activity.destination)
    }

    @Test
    fun referenceScreenGoesBackHome() {
        val activity = home()
        activity.selectDrawerItem(R.id.ref)
        assertEquals(R.id.fragment2, activity.destination)
        activity.clickToolbarButton()
        assertEquals(R.id.mainFragment, activity.destination)
    }

    @Test
    fun interstitialLoadedByATopicShowsOnceOnResume() {
        Pref(RuntimeEnvironment.getApplication()).showIntro = false
        val controller = launch()
        // A lambda, so every call recounts the log lines written under the tag.
        val shows = { ShadowLog.getLogsForTag("TAGInterstitial").count { it.msg == "Ad showed fullscreen content." } }
        controller.get().openTopic(2)
        assertEquals("the first resume comes before the load", 0, shows())
        // pause and resume run onResume again, which shows the ad loaded by the topic. idle() then
        // runs the callbacks that write the log line.
        controller.pause().resume()
        idle()
        assertEquals(1, shows())
        // No topic was opened in between, so no new ad has loaded and the count stays at 1.
        controller.pause().resume()
        idle()
        assertEquals("each loaded ad shows once", 1, shows())
    }

    @Test
    fun partsOfSpeechTemplateShowsItsNativeAd() {
        val activity = home()
        activity.openTopic(0)
        // The template reads "Ad" once the native ad loader has delivered an ad.
        assertEquals("Ad", activity.findViewById<TextView>(R.id.my_template).text.toString())
    }

    @Test
    fun loadingDialogShowsAndHides() {
        val activity = home()
        // The second argument is the dialog's cancelable flag, which the next asserts read back.
        LoadingUtils.showDialog(activity, false)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is Loading && dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        LoadingUtils.showDialog(activity, true)
        val second = ShadowDialog.getLatestDialog()
        assertFalse("a second show replaces the first", dialog.isShowing)
        // hideDialog gets no dialog, so LoadingUtils closes the last one it showed, the second.
        LoadingUtils.hideDialog()
        assertFalse(second.isShowing)
    }
}
