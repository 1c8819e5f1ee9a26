/*
 * The main screen wires the toolbar, the navigation host and the drawer, and lets the presenter
 * build the drawer items and route taps back to the open methods. Graph destinations go through
 * openDestination, which navigates at once or, while a workout is active, stores the target until
 * WorkoutActiveStateManager's LiveData confirms the close. App-rater events go out on opening, on
 * workout selection and on navigation after a finished workout.
 */
package com.cytelix.challenge.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytelix.achievements.api.Achievements
import com.cytelix.challenge.R
import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.databinding.HomeMenuLayoutBinding
import com.cytelix.challenge.notification.NotificationPermissionManager
import com.cytelix.challenge.rater.AppRateEvent
import com.cytelix.challenge.rater.ExerciseEventWrapper
import com.cytelix.challenge.rater.RateNavigationStateManager
import com.cytelix.challenge.ui.base.BaseMvpActivity
import com.cytelix.challenge.ui.moreapps.MoreAppsActivity
import com.cytelix.challenge.ui.subscription.SubscriptionActivity
import com.cytelix.challenge.ui.workout.WorkoutActiveStateManager
import com.cytelix.challenge.util.ActivityIntentNavigator
import com.cytelix.challenge.util.settings.SimpleSettingsViewModel
import com.cytelix.rateme.AppRater
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Hosts the navigation graph (dashboard first) and the drawer menu; screens opened from the menu
 * wait until an open workout has agreed to close.
 */
class HomeActivity : BaseMvpActivity<HomeContract.Presenter>(), HomeContract.View {

    override val presenter: HomeContract.Presenter by inject { parametersOf(this) }

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var menuBinding: HomeMenuLayoutBinding
    /**
     * Taken from the NavHostFragment in onCreate; every navigation goes through it.
     */
    private lateinit var navController: NavController

    /**
     * The destination asked for while a workout was still open.
     */
    private var pendingDestination: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        drawerLayout = findViewById(R.id.drawerLayout)
        // The toolbar's navigation icon opens the drawer from the start edge.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { drawerLayout.openDrawer(GravityCompat.START) }
        // The layout must hold a NavHostFragment with this id, or the cast fails.
        navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // Runs on every destination change, but a rate event is sent only when the manager reports
        // a finished workout.
        navController.addOnDestinationChangedListener { _, _, _ ->
            RateNavigationStateManager.getFinishedWorkout()?.let {
                sendRateEvent(AppRateEvent.FinishWorkout(ExerciseEventWrapper(it.week, it.day)))
            }
        }
        initMenu()
        // Observed for the activity's lifecycle; any other value is ignored, and the state is
        // reset before navigating.
        WorkoutActiveStateManager.getWorkoutActiveActionLiveData().observe(this) {
            if (it == WorkoutActiveStateManager.CONFIRMED_CLOSE_WORKOUT) {
                WorkoutActiveStateManager.resetWorkoutActiveActionState()
                pendingDestination?.let { destination -> navigate(destination) }
                // Cleared after use, so a later confirmation with nothing pending does not
                // navigate.
                pendingDestination = null
            }
        }

        // Runs on every create, since the drawer's adapter belongs to this activity's views.
        presenter.getSettingsListItems()
        // The start-up checks and the opening rate event run only on a fresh start, not when the
        // activity is recreated.
        if (savedInstanceState == null) {
            presenter.checkIfFirstOpening(NotificationPermissionManager.isNotificationEnabled(this))
            sendRateEvent(AppRateEvent.AppOpening)
            presenter.checkSelectedWorkout()
            initialSyncSubscription()
        }
    }

    private fun initMenu() {
        menuBinding = HomeMenuLayoutBinding.bind(findViewById(R.id.layoutHomeMenu))
        menuBinding.drawerMenuRecyclerView.layoutManager = LinearLayoutManager(this)
        menuBinding.facebookLogo.setOnClickListener { openFacebook(FACEBOOK_PAGE) }
        menuBinding.instagramLogo.setOnClickListener { openInstagram(INSTAGRAM_PAGE) }
        menuBinding.twitterLogo.setOnClickListener { openTwitter(TWITTER_PAGE) }
        menuBinding.promoItem.root.setOnClickListener { openGooglePlay(PROMO_PAGE) }
        // Only the drawer closing is reported to the rate manager; the other drawer events keep
        // their empty defaults.
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                RateNavigationStateManager.onMenuClosed()
            }
        })
    }

    fun sendRateEvent(event: AppRateEvent) {
        // Every rate event passes through here and is dropped while the presenter reports the
        // rater as disabled.
        if (presenter.isAppiraterEnabled()) {
            AppRater.sendEvent(this, event)
        }
    }

    /**
     * An open workout is asked to close first; the navigation then runs once it confirms.
     */
    private fun openDestination(destinationId: Int) {
        // The drawer closes in both branches, so a deferred tap does not leave the menu open.
        drawerLayout.closeDrawer(GravityCompat.START)
        if (WorkoutActiveStateManager.isWorkoutActive()) {
            // Only the latest request is kept: a second tap before confirmation replaces the first
            // destination.
            pendingDestination = destinationId
            WorkoutActiveStateManager.requestCloseWorkout()
        } else {
            navigate(destinationId)
        }
    }

    private fun navigate(destinationId: Int) {
        // Tapping the screen already shown does nothing.
        if (navController.currentDestination?.id == destinationId) return
        // Pops back to the dashboard, which is kept, before pushing; from settings, opening the
        // FAQ leaves the dashboard and then the FAQ, so back returns to the dashboard.
        navController.navigate(destinationId, null, NavOptions.Builder().setPopUpTo(R.id.dashboardFragment, false).build())
    }

    override fun showSettingsMenuItems(items: ArrayList<SimpleSettingsViewModel>) {
        // Each tap reports a fragment change to the rate manager before the presenter handles the
        // action at that position.
        menuBinding.drawerMenuRecyclerView.adapter = SettingsRecyclerViewAdapter(items) { action, position ->
            RateNavigationStateManager.onFragmentChanged()
            presenter.eventListener(action, position)
        }
    }

    override fun signIn() {
        drawerLayout.closeDrawer(GravityCompat.START)
        restoreSubscriptionWithLogin(requestLogin = true)
    }

    override fun signOut() {
        drawerLayout.closeDrawer(GravityCompat.START)
        signOut(getString(R.string.text_subscription_sharing))
    }

    override fun openMyAwards() = openDestination(R.id.myAwardsFragment)

    override fun openSettings() = openDestination(R.id.settingsFragment)

    override fun openForum() = openDestination(R.id.forumFragment)

    override fun openFaq() = openDestination(R.id.faqFragment)

    override fun openConsent() = openDestination(R.id.consentManagementFragment)

    /**
     * Separate activities open directly, without the active-workout check used for graph
     * destinations.
     */
    override fun openMoreApps() {
        drawerLayout.closeDrawer(GravityCompat.START)
        startActivity(Intent(this, MoreAppsActivity::class.java))
    }

    override fun openAchievements() {
        drawerLayout.closeDrawer(GravityCompat.START)
        Achievements.openAchievements(this)
    }

    override fun openIntro() {
        SubscriptionActivity.startIntro(this)
    }

    /**
     * All four social and store links open through the same URL helper.
     */
    override fun openFacebook(uri: String) = ActivityIntentNavigator.openUrl(this, uri)

    override fun openTwitter(uri: String) = ActivityIntentNavigator.openUrl(this, uri)

    override fun openInstagram(uri: String) = ActivityIntentNavigator.openUrl(this, uri)

    override fun openGooglePlay(uri: String) = ActivityIntentNavigator.openUrl(this, uri)

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onSelectedWorkout(workout: Workout) {
        sendRateEvent(AppRateEvent.SelectedExercise(workout))
    }

    /**
     * Web pages opened from the drawer's logo and promo rows.
     */
    companion object {
        private const val FACEBOOK_PAGE = "https://facebook.com/examplefitpage"
        private const val INSTAGRAM_PAGE = "https://instagram.com/examplefitofficial"
        private const val TWITTER_PAGE = "https://twitter.com/examplefitpage"
        private const val PROMO_PAGE = "https://play.google.com/store/apps/details?id=com.cytelix.challenge.pullups"
    }
}
