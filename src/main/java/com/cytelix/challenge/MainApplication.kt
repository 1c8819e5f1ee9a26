/*
 * Sets up the application process: dependency injection, Firebase with App Check,
 * consent-dependent telemetry, and several in-house SDKs for rating, achievements, subscriptions
 * and music. onCreate starts Koin first, because the injected reminderManager and userSettings
 * resolve lazily on first access and need a running Koin context. Telemetry switches all read
 * isEuUser. They run only inside the checkIfEuUser callback, after it has stored the result. For
 * EU users each collector follows its stored user setting; for everyone else it is turned on.
 */
package com.cytelix.challenge

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.api.Config
import com.cytelix.achievements.api.VisualSettings
import com.cytelix.challenge.achievements.client.ChallengeAchievementClient
import com.cytelix.challenge.achievements.client.appSource
import com.cytelix.challenge.flurry.FlurryEventManager
import com.cytelix.challenge.koin.uiModule
import com.cytelix.challenge.notification.ReminderManager
import com.cytelix.challenge.rater.AppRateCasesBuilder
import com.cytelix.challenge.rater.FirebaseEventTracker
import com.cytelix.challenge.tips.facebookimages.saveImages
import com.cytelix.challenge.ui.consentmanagement.ConsentManagementAcceptType
import com.cytelix.challenge.ui.moreapps.UtilsMoreApps
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.subscription.AppSubscriptionInitializer
import com.cytelix.challenge.util.doAsync
import com.cytelix.challenge.util.location.checkIfEuUser
import com.cytelix.rateme.AppRater
import com.cytelix.rateme.AppRaterActionsInterceptor
import com.cytelix.rateme.AppRaterActionsInterceptorProxy
import com.cytelix.rateme.dialog.RateMeDialogFragment
import com.cytelix.rmr.api.DefaultCytelixMusicPlayerConfig
import com.cytelix.rmr.api.CytelixMusic
import com.cytelix.rmr.api.CytelixMusicInitializer
import com.cytelix.subscription.SubscriptionManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin

class MainApplication : Application(), KoinComponent {

    private val reminderManager: ReminderManager by inject()
    private val userSettings: UserSettings by inject()

    /**
     * Starts as true, but the enable* methods that read it are called only from the checkIfEuUser
     * callback, after this field has been overwritten there.
     */
    private var isEuUser = true

    /**
     * Registers the rate cases with AppRater once AppRateCasesBuilder hands them to the callback.
     * A new RateMeDialogFragment is created each time a dialog is needed.
     */
    private fun initiateRateMe() {
        AppRateCasesBuilder().buildRateCases {
            AppRater.init(this, it) {
                RateMeDialogFragment()
            }

            // Both dialog outcomes are logged under the same rate-dialog category and differ only
            // in the action name, so reports can compare rate versus feedback choices.
            AppRaterActionsInterceptorProxy.addInterceptor(object :
                AppRaterActionsInterceptor {
                override fun onRateTriggered() {
                    FirebaseEventTracker.trackEvent(
                        context = this@MainApplication,
                        category = FirebaseEventTracker.CATEGORY_RATE_DIALOG,
                        action = FirebaseEventTracker.EVENT_RATE_ACTION
                    )
                }

                override fun onFeedbackTriggered() {
                    FirebaseEventTracker.trackEvent(
                        context = this@MainApplication,
                        category = FirebaseEventTracker.CATEGORY_RATE_DIALOG,
                        action = FirebaseEventTracker.EVENT_FEEDBACK_ACTION
                    )
                }
            })
        }
    }

    private fun initiateAchievements() {
        // The progress view counts workouts and labels them with a localized string, with items
        // kept in the default organisation.
        val visualSettings = VisualSettings(
            VisualSettings.ProgressViewSettings(
                VisualSettings.ProgressViewType.WORKOUTS,
                getString(R.string.achievements_progress_view_text)
            ),
            VisualSettings.ItemsOrganisationType.DEFAULT
        )
        // Achievements are tied to this app's source, its client implementation and the web client
        // id string resource, with initial sync switched on.
        Achievements.init(
            this,
            Config.Builder(
                appSource,
                ChallengeAchievementClient(),
                getString(R.string.default_web_client_id)
            )
                .withVisualSettings(visualSettings)
                .enableInitialSyncFeature()
                .build()
        )
    }

    private fun initiateSubscription() {
        SubscriptionManager.init(AppSubscriptionInitializer(this))
    }

    private fun initializeMusic() {
        // The initializer lambda returns this Application instance; inside the lambda, this refers
        // to MainApplication.
        CytelixMusic.init(
            DefaultCytelixMusicPlayerConfig().buildPlayerVisibilityConfig(),
            CytelixMusicInitializer { this })
    }

    private fun initKoin() {
        startKoin {
            // declare used Android context
            androidContext(this@MainApplication)
            // declare modules
            modules(uiModule)
        }
    }

    /**
     * For EU users, collection mirrors the stored consent flag, so it can be turned off. For other
     * users it is forced on regardless of the setting. The analytics and performance methods below
     * use the same rule.
     */
    private fun enableCrashlytics() {
        if (isEuUser) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(userSettings.isCrashlyticsEnabled)
        } else {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }
    }

    private fun enableAnalytics() {
        if (isEuUser) {
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(userSettings.isAnalyticsEnabled)
        } else {
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        }
    }

    private fun enablePerformance() {
        if (isEuUser) {
            FirebasePerformance.getInstance().isPerformanceCollectionEnabled =
                userSettings.isPerformanceEnabled
        } else {
            FirebasePerformance.getInstance().isPerformanceCollectionEnabled = true
        }
    }

    /**
     * Flurry is only ever initialised here, never disabled. An EU user with the flag off simply
     * skips init.
     */
    private fun enableFlurry() {
        if (isEuUser) {
            if (userSettings.isFlurryEnabled) {
                FlurryEventManager.init(this)
            }
        } else {
            FlurryEventManager.init(this)
        }
    }

    /**
     * For non-EU users, consent for the rating prompt is recorded as accepted, and it is written
     * only when not already set. EU users keep whatever status they chose.
     */
    private fun enableAppirater() {
        if (!isEuUser) {
            if (userSettings.appiraterAcceptStatus != ConsentManagementAcceptType.ACCEPTED.value) {
                userSettings.appiraterAcceptStatus = ConsentManagementAcceptType.ACCEPTED.value
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        initKoin()
        reminderManager.createReminder()
        // Firebase must be initialised before App Check is fetched and its Play Integrity provider
        // installed.
        FirebaseApp.initializeApp(this)
        val firebaseAppCheck = FirebaseAppCheck.getInstance()
        firebaseAppCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance()
        )

        // Each enable* call depends on isEuUser being set first, so the assignment stays at the
        // top of the callback.
        checkIfEuUser {
            isEuUser = it
            enableCrashlytics()
            enableAnalytics()
            enablePerformance()
            enableFlurry()
            enableAppirater()
        }

        saveImages(this)
        doAsync {
            UtilsMoreApps.requestMoreAppsPlist(this)
        }
        initiateRateMe()
        initiateAchievements()
        initiateSubscription()
        initializeMusic()
    }
}
