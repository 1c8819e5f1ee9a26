/*
 * Opens each drawer row of HomeActivity and checks where it leads. More Apps is fed from a
 * MockWebServer list, and the FAQ loads its posts. The forum web view is driven by its buttons.
 * Achievements appear for a subscriber, and anyone else gets the paywall. Subscription sharing
 * signs in with Google into Firebase Auth and signs out again. Robolectric only records started
 * activities, so startedIntent takes each one from the shadow's queue, and some tests then build
 * that activity themselves with the same intent. idle runs the main looper once; waitFor repeats
 * it for up to 5 seconds while work finishes on other threads. tearDown removes the test
 * purchases, signs out and resets the subscription before stopping Koin.
 */
package com.cytelix.challenge.ui.drawer

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cytelix.achievements.ui.AchievementsActivity
import com.cytelix.challenge.R
import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.faq.FaqFragment
import com.cytelix.challenge.ui.forum.ForumFragment
import com.cytelix.challenge.ui.home.HomeActivity
import com.cytelix.challenge.ui.home.SettingsRecyclerViewAdapter
import com.cytelix.challenge.ui.moreapps.MoreAppsActivity
import com.cytelix.challenge.ui.moreapps.MoreAppsFragment
import com.cytelix.challenge.ui.moreapps.MoreAppsViewPagerAdapter
import com.cytelix.challenge.ui.moreapps.UtilsMoreApps
import com.cytelix.challenge.ui.subscription.AppSubscriptionStateProvider
import com.cytelix.challenge.ui.subscription.SubscriptionActivity
import com.cytelix.challenge.ui.subscription.SubscriptionState
import com.cytelix.subscription.store.PlayBillingStore
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class DrawerDestinationsTest {

    @After
    fun tearDown() {
        PlayBillingStore.removePurchasesForTest()
        FirebaseAuth.getInstance().signOut()
        AppSubscriptionStateProvider.updateState(SubscriptionState(false))
        idle()
        stopKoin()
    }

    @Test
    fun moreAppsShowsTheDownloadedAppsAndUnlockOpensThePaywall() {
        val server = MockWebServer()
        // Only /moreapps.plist gets a body; every other path, including the image URLs, gets a
        // 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/moreapps.plist") MockResponse().setBody(plist(server.url("/").toString()))
                else MockResponse().setResponseCode(404)
        }
        // The base URL has to be set before the list is requested.
        UtilsMoreApps.baseUrl = server.url("/").toString()
        val home = home()
        UtilsMoreApps.requestMoreAppsPlist(home)

        home.clickRow(R.string.more_apps)
        // MoreAppsActivity is built from the intent HomeActivity started, which startedIntent also
        // checks by class name.
        val controller = Robolectric.buildActivity(MoreAppsActivity::class.java, startedIntent(home, MoreAppsActivity::class.java)).setup()
        idle()
        // turning the phone re-creates the activity and its pages
        controller.recreate()
        idle()
        val moreApps = controller.get()

        val pager = moreApps.findViewById<ViewPager2>(R.id.appsViewPager)
        // The list names situps, pushups and the app itself. The pager holds pushups then situps,
        // so the app's own bundle is left out and the order follows the "bundles" array.
        assertEquals(listOf("com.example.pushups", "com.example.situps"), (pager.adapter as MoreAppsViewPagerAdapter).items.map { it.bundle })
        // After the recreate, a MoreAppsFragment page must again have a view.
        assertTrue(moreApps.supportFragmentManager.fragments.any { it is MoreAppsFragment && it.view != null })
        assertEquals(2, moreApps.findViewById<RecyclerView>(R.id.appsRecyclerView).adapter!!.itemCount)

        val unlock = moreApps.findViewById<View>(R.id.unlockTextView)
        unlock.performClick()
        val paywall = shadowOf(moreApps).nextStartedActivityForResult.intent
        assertEquals(SubscriptionActivity::class.java.name, paywall.component!!.className)
        // Returning RESULT_OK from the paywall has to hide the unlock label.
        shadowOf(moreApps).receiveResult(paywall, Activity.RESULT_OK, null)
        assertEquals(View.GONE, unlock.visibility)
        server.shutdown()
    }

    @Test
    fun moreAppsWithNothingDownloadedShowsNoApps() {
        // With no list requested, the activity starts with an empty pager.
        val moreApps = Robolectric.buildActivity(MoreAppsActivity::class.java).setup().get()
        idle()
        assertEquals(0, moreApps.findViewById<ViewPager2>(R.id.appsViewPager).adapter!!.itemCount)
    }

    @Test
    fun faqListsThePostsAndExpandsOne() {
        val home = home()
        home.clickRow(R.string.help_and_support)
        // The FAQ fragment's root view is the RecyclerView itself.
        val list = (home.currentFragment() as FaqFragment).requireView() as RecyclerView
        waitFor { list.adapter?.itemCount == 5 }
        // The list is measured and laid out by hand so that view holders exist to inspect.
        list.layout()

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("How does the programme work?", row.findViewById<TextView>(R.id.title).text.toString())
        // An entry starts collapsed, with its content hidden.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.content).visibility)
        row.performClick()
        idle()
        // Laying out again after the click lets the holder show the expanded state.
        list.layout()
        val content = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.content)
        assertEquals(View.VISIBLE, content.visibility)
        assertTrue(content.text.contains("Each workout"))
    }

    @Test
    fun forumLoadsItsPageAndTheButtonsDriveTheWebView() {
        val home = home()
        home.clickRow(R.string.forums)
        val view = home.currentFragment().requireView()
        val webView = view.findViewById<WebView>(R.id.forumWebView)
        val shadow = shadowOf(webView)
        // The fragment loads FORUM_URL as soon as it is opened.
        assertEquals(ForumFragment.FORUM_URL, shadow.lastLoadedUrl)

        // the pages the user went through
        shadow.pushEntryToHistory(ForumFragment.FORUM_URL)
        // After these two entries the web view has a page behind the current one.
        shadow.pushEntryToHistory(ForumFragment.FORUM_URL + "topic/1")
        view.findViewById<View>(R.id.backImageView).performClick()
        assertEquals(1, shadow.goBackInvocations)
        view.findViewById<View>(R.id.forwardImageView).performClick()
        assertEquals(1, shadow.goForwardInvocations)
        view.findViewById<View>(R.id.refreshImageView).performClick()
        assertEquals(1, shadow.reloadInvocations)
        // Loading another page first shows that Home goes back to FORUM_URL rather than staying
        // where it is.
        webView.loadUrl(ForumFragment.FORUM_URL + "topic/2")
        view.findViewById<View>(R.id.homeImageView).performClick()
        assertEquals(ForumFragment.FORUM_URL, shadow.lastLoadedUrl)
    }

    @Test
    fun achievementsListFinishedWorkoutsForASubscriber() {
        // The purchase has to be in the store before the app starts, so a subscription is found.
        PlayBillingStore.addPurchaseForTest("standard_unlock_zen_monthly_4_99")
        val repository = GlobalContext.get().get<WorkoutRepository>()
        // The inserts run on a worker thread and are joined before the activity starts.
        offMain {
            repository.insertWorkouts(arrayListOf(
                Workout(2, 1, 1, "3,4,5", System.currentTimeMillis().toString(), "award", "Award", "0", 60.0, 1),
                Workout(1, 1, 2, "3,4,6", "", "award", "Award", "0", 60.0, 1)
            ))
        }
        val home = home()
        // The subscription state is filled in asynchronously from the stored purchase, so the test
        // waits for it.
        waitFor { AppSubscriptionStateProvider.hasSubscription() }

        home.clickRow(R.string.achievements)
        val achievements = Robolectric.buildActivity(AchievementsActivity::class.java, startedIntent(home, AchievementsActivity::class.java)).setup().get()
        var texts = emptyList<String>()
        // Polls until more than one text has appeared anywhere in the activity's window.
        waitFor {
            texts = textsOf(achievements.window.decorView)
            texts.size > 1
        }
        assertEquals(2, texts.size)
        // The first text ends with "1/2" and the second begins with the W1 D1 row; each assertion
        // reports the whole text on failure.
        assertTrue(texts[0], texts[0].endsWith("1/2"))
        assertTrue(texts[1], texts[1].startsWith("W1 D1: 12 "))
    }

    @Test
    fun achievementsOpenThePaywallForOthers() {
        val home = home()
        home.clickRow(R.string.achievements)
        // Without a purchase, the only check is that the paywall activity was started.
        startedIntent(home, SubscriptionActivity::class.java)
    }

    @Test
    fun subscriptionSharingSignsInSyncsAndSignsOut() {
        val home = home()
        home.clickRow(R.string.subscription_sharing)
        // The row first asks for confirmation, then starts the Google sign-in for a result.
        val signInRequest = confirmAndTakeSignInRequest(home)
        // The account travels under the "googleSignInAccount" extra, as the sign-in result is read
        // back.
        shadowOf(home).receiveResult(signInRequest, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", testAccount()))
        waitFor { latestDialogMessage() == home.getString(R.string.alert_no_active_subscription) }
        // The Firebase uid is "user-1", the sub claim in the test account's token.
        assertEquals("user-1", FirebaseAuth.getInstance().currentUser!!.uid)

        clickPositive()
        home.clickRow(R.string.subscription_sharing)
        // Once signed in, the row's dialog names the account's email, and confirming it signs out.
        assertTrue(latestDialogMessage().contains("user@example.com"))
        clickPositive()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(home.getString(R.string.alert_logged_out_successfully), latestDialogMessage())
    }

    @Test
    fun aFailedSignInSaysSo() {
        val home = home()
        home.clickRow(R.string.subscription_sharing)
        // A cancelled sign-in result leaves nobody signed in.
        shadowOf(home).receiveResult(confirmAndTakeSignInRequest(home), Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(home.getString(R.string.text_google_sing_in_failed), latestDialogMessage())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    private fun home(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // Drains whatever the activity started during setup, so later reads of the queue see only
        // what the tested click started.
        while (shadowOf(home).nextStartedActivity != null) Unit
        return home
    }

    private fun HomeActivity.clickRow(title: Int) {
        val menu = findViewById<RecyclerView>(R.id.drawerMenuRecyclerView)
        menu.layout()
        // The row is matched by its displayed title. A missing title gives -1, no holder is found
        // and the !! throws.
        val position = (menu.adapter as SettingsRecyclerViewAdapter).items.indexOfFirst { it.title == getString(title) }
        menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun HomeActivity.currentFragment() =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun startedIntent(activity: Activity, started: Class<*>): Intent {
        var intent: Intent? = null
        // Waits until some activity has been started, then asserts that it is the expected class.
        waitFor {
            intent = shadowOf(activity).nextStartedActivity
            intent != null
        }
        assertEquals(started.name, intent!!.component!!.className)
        return intent!!
    }

    /** Confirms the sign-in dialog and returns the Google sign-in intent the activity started. */
    private fun confirmAndTakeSignInRequest(home: HomeActivity): Intent {
        clickPositive()
        // The sign-in request is taken from the for-result queue, not the plain started queue.
        return shadowOf(home).nextStartedActivityForResult.intent
    }

    private fun clickPositive() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** A Google account whose ID token names user-1 (user@example.com). */
    private fun testAccount(): GoogleSignInAccount {
        // URL-safe Base64 without padding, the encoding used for the parts of a JSON Web Token.
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val claims = encoder.encodeToString("""{"sub":"user-1","email":"user@example.com"}""".toByteArray())
        // An empty header, the claims and a literal signature, joined by dots into the three parts
        // of a token.
        val idToken = encoder.encodeToString("{}".toByteArray()) + ".$claims.signature"
        return GoogleSignInAccount.zab(
            """{"id":"1","tokenId":"$idToken","email":"user@example.com","expirationTime":"${Long.MAX_VALUE / 1000}",""" +
                """"obfuscatedIdentifier":"1","grantedScopes":[]}"""
        )!!
    }

    private fun latestDialogMessage(): String =
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.let { shadowOf(it).message?.toString() } ?: ""

    private fun plist(server: String) = """<?xml version="1.0" encoding="UTF-8"?>
        <!DOCTYPE plist PUBLIC "-//Apple//DTD PLIST 1.0//EN" "http://www.apple.com/DTDs/PropertyList-1.0.dtd">
        <plist version="1.0"><dict>
          <key>apps</key><array>
            <dict><key>bundle</key><string>com.example.situps</string><key>image</key><string>${server}situps.png</string></dict>
            <dict><key>bundle</key><string>com.example.pushups</string><key>image</key><string>${server}pushups.png</string></dict>
            <dict><key>bundle</key><string>com.cytelix.challenge</string><key>image</key><string>${server}self.png</string></dict>
          </array>
          <key>bundles</key><array>
            <string>com.example.pushups</string><string>com.example.situps</string><string>com.cytelix.challenge</string>
          </array>
        </dict></plist>"""

    /**
     * Collects texts depth-first in child order; views that are neither TextViews nor groups add
     * nothing.
     */
    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun RecyclerView.layout() {
        // An exact 1080×1920 size gives the list room to lay out its rows.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Runs the main-looper tasks that are already due, without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds (IO work finishes on other threads). */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is 5000 ms from the first call. Reaching it makes check throw
        // IllegalStateException with "timed out".
        val deadline = System.currentTimeMillis() + 5000
        idle()
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // The short sleep gives background threads time to post their results before the
            // looper is run again.
            Thread.sleep(10)
            idle()
        }
    }

    /**
     * Starts block on a new thread and waits for it to finish, so its effects are visible to the
     * caller.
     */
    private fun offMain(block: () -> Unit) = Thread(block).apply { start() }.join()
}
