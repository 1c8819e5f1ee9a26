/*
 * Checks that starting the application sets up Koin with every binding the screens need. Each
 * presenter is resolved with a proxy view, and then the shared helpers are resolved. A missing or
 * failing definition throws from koin.get and fails the test.
 */
package com.cytelix.challenge

import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.faq.FaqContract
import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.notification.ReminderManager
import com.cytelix.challenge.reminder.presentation.ReminderContract
import com.cytelix.challenge.soundplayer.ExerciseSoundPlayer
import com.cytelix.challenge.ui.consentmanagement.ConsentManagementContract
import com.cytelix.challenge.ui.dashboard.DashboardContract
import com.cytelix.challenge.ui.exerciseview.ExerciseViewContract
import com.cytelix.challenge.ui.finish.FinishWorkoutContract
import com.cytelix.challenge.ui.help.HelpContract
import com.cytelix.challenge.ui.home.HomeContract
import com.cytelix.challenge.ui.howto.HowToContract
import com.cytelix.challenge.ui.howtonegative.HowToNegativeContract
import com.cytelix.challenge.ui.myawards.MyAwardsContract
import com.cytelix.challenge.ui.settings.SettingsContract
import com.cytelix.challenge.ui.settings.SharedPrefHelper
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.splash.SplashContract
import com.cytelix.challenge.ui.subscription.authentication.AuthenticationManager
import com.cytelix.challenge.ui.workout.WorkoutContract
import com.cytelix.challenge.util.AwardImageFactory
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.SocialMediaShare
import com.cytelix.challenge.util.WorkoutUtil
import com.cytelix.rmr.api.CytelixMusicApi
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
    /**
     * Stopping Koin lets the next test's application start it again; a second start while one is
     * running throws.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * A proxy of the view interface whose every method returns null, so presenters get a view
     * without a real screen; a method with a primitive return would throw when called.
     */
    private inline fun <reified V> view(): V =
        Proxy.newProxyInstance(V::class.java.classLoader, arrayOf(V::class.java)) { _, _, _ -> null } as V

    @Test
    fun startsAndResolvesEveryBinding() {
        // Robolectric builds the application named in the manifest, and its startup is what this
        // test exercises.
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        // Throws if the application did not start Koin.
        val koin = GlobalContext.get()

        // Presenters take their view as a parameter, so each lookup passes one through
        // parametersOf.
        val presenters: List<BasePresenter<*>> = listOf(
            koin.get<SplashContract.Presenter> { parametersOf(view<SplashContract.View>()) },
            koin.get<HomeContract.Presenter> { parametersOf(view<HomeContract.View>()) },
            koin.get<DashboardContract.Presenter> { parametersOf(view<DashboardContract.View>()) },
            koin.get<WorkoutContract.Presenter> { parametersOf(view<WorkoutContract.View>()) },
            koin.get<HowToNegativeContract.Presenter> { parametersOf(view<HowToNegativeContract.View>()) },
            koin.get<HelpContract.Presenter> { parametersOf(view<HelpContract.View>()) },
            koin.get<HowToContract.Presenter> { parametersOf(view<HowToContract.View>()) },
            koin.get<MyAwardsContract.Presenter> { parametersOf(view<MyAwardsContract.View>()) },
            koin.get<FinishWorkoutContract.Presenter> { parametersOf(view<FinishWorkoutContract.View>()) },
            koin.get<ExerciseViewContract.Presenter> { parametersOf(view<ExerciseViewContract.View>()) },
            koin.get<ConsentManagementContract.Presenter> { parametersOf(view<ConsentManagementContract.View>()) },
            koin.get<FaqContract.Presenter> { parametersOf(view<FaqContract.View>()) },
            koin.get<SettingsContract.Presenter> { parametersOf(view<SettingsContract.View>()) },
            koin.get<ReminderContract.Presenter> { parametersOf(view<ReminderContract.View>()) })
        // Each presenter must hold a view once it is built with the proxy passed in.
        assertTrue(presenters.all { it.view != null })

        // The results are unused; resolving alone proves that each binding and its dependencies
        // exist.
        koin.get<WorkoutUtil>()
        koin.get<WorkoutRepository>()
        koin.get<ResourceProvider>()
        koin.get<SharedPrefHelper>()
        koin.get<SocialMediaShare>()
        koin.get<AwardImageFactory>()
        koin.get<ExerciseSoundPlayer>()
        koin.get<ReminderManager>()
        koin.get<AuthenticationManager>()
        koin.get<CytelixMusicApi>()
        // Two lookups giving the same object show that UserSettings is bound as a single instance;
        // a per-call binding would fail this.
        assertSame(koin.get<UserSettings>(), koin.get<UserSettings>())
    }
}
