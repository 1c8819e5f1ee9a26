/*
 * Builds the Koin dependency graph for the app: one module that turns each screen's View into a
 * matching Presenter, and a set of shared services behind app-wide single instances. Screens
 * resolve presenters by passing themselves as a parameter, while services are fetched by type.
 * Many services take the Android context from androidContext(), so the module must be loaded in a
 * Koin start block that has set the Android context. Otherwise those definitions fail when first
 * resolved.
 */
package com.cytelix.challenge.koin

import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.database.WorkoutRepositoryRoom
import com.cytelix.challenge.faq.FaqContract
import com.cytelix.challenge.faq.FaqPresenter
import com.cytelix.challenge.notification.ReminderManager
import com.cytelix.challenge.reminder.presentation.ReminderContract
import com.cytelix.challenge.reminder.presentation.ReminderPresenter
import com.cytelix.challenge.soundplayer.ExerciseSoundMediaPlayer
import com.cytelix.challenge.soundplayer.ExerciseSoundPlayer
import com.cytelix.challenge.ui.consentmanagement.ConsentManagementContract
import com.cytelix.challenge.ui.consentmanagement.ConsentManagementPresenter
import com.cytelix.challenge.ui.dashboard.DashboardContract
import com.cytelix.challenge.ui.dashboard.DashboardPresenter
import com.cytelix.challenge.ui.exerciseview.ExerciseViewContract
import com.cytelix.challenge.ui.exerciseview.ExerciseViewPresenter
import com.cytelix.challenge.ui.finish.FinishWorkoutContract
import com.cytelix.challenge.ui.finish.FinishWorkoutPresenter
import com.cytelix.challenge.ui.help.HelpContract
import com.cytelix.challenge.ui.help.HelpPresenter
import com.cytelix.challenge.ui.home.HomeContract
import com.cytelix.challenge.ui.home.HomePresenter
import com.cytelix.challenge.ui.howto.HowToContract
import com.cytelix.challenge.ui.howto.HowToPresenter
import com.cytelix.challenge.ui.howtonegative.HowToNegativeContract
import com.cytelix.challenge.ui.howtonegative.HowToNegativePresenter
import com.cytelix.challenge.ui.myawards.MyAwardsContract
import com.cytelix.challenge.ui.myawards.MyAwardsPresenter
import com.cytelix.challenge.ui.settings.SettingsContract
import com.cytelix.challenge.ui.settings.SettingsPresenter
import com.cytelix.challenge.ui.settings.SharedPrefHelper
import com.cytelix.challenge.ui.settings.UserSettings
import com.cytelix.challenge.ui.settings.UserSettingsSharedPref
import com.cytelix.challenge.ui.splash.SplashContract
import com.cytelix.challenge.ui.splash.SplashPresenter
import com.cytelix.challenge.ui.subscription.authentication.AuthenticationManager
import com.cytelix.challenge.ui.workout.WorkoutContract
import com.cytelix.challenge.ui.workout.WorkoutPresenter
import com.cytelix.challenge.util.AwardImageFactory
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.SocialMediaShare
import com.cytelix.challenge.util.WorkoutUtil
import com.cytelix.rmr.api.CytelixMusic
import com.cytelix.rmr.api.CytelixMusicApi
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every binding lives in this one module, so loading uiModule in startKoin is enough to make all
 * presenters and services available; a screen whose contract is not listed here cannot get a
 * presenter through Koin.
 */
val uiModule: Module = module {

    // A factory builds a new presenter on each request, destructuring the first injection
    // parameter as the view, so callers must pass their view via parametersOf, or resolution
    // fails; each presenter is bound to exactly the view that asked for it.
    factory<SplashContract.Presenter> { (view: SplashContract.View) ->
        SplashPresenter(view)
    }

    factory<HomeContract.Presenter> { (view: HomeContract.View) ->
        HomePresenter(view)
    }

    factory<DashboardContract.Presenter> { (view: DashboardContract.View) ->
        DashboardPresenter(view)
    }

    factory<WorkoutContract.Presenter> { (view: WorkoutContract.View) ->
        WorkoutPresenter(view)
    }

    factory<HowToNegativeContract.Presenter> { (view: HowToNegativeContract.View) ->
        HowToNegativePresenter(view)
    }

    factory<HelpContract.Presenter> { (view: HelpContract.View) ->
        HelpPresenter(view)
    }

    factory<HowToContract.Presenter> { (view: HowToContract.View) ->
        HowToPresenter(view)
    }

    factory<MyAwardsContract.Presenter> { (view: MyAwardsContract.View) ->
        MyAwardsPresenter(view)
    }

    factory<FinishWorkoutContract.Presenter> { (view: FinishWorkoutContract.View) ->
        FinishWorkoutPresenter(view)
    }

    factory<ExerciseViewContract.Presenter> { (view: ExerciseViewContract.View) ->
        ExerciseViewPresenter(view)
    }

    factory<ConsentManagementContract.Presenter> { (view: ConsentManagementContract.View) ->
        ConsentManagementPresenter(view)
    }

    factory<FaqContract.Presenter> { (view: FaqContract.View) ->
        FaqPresenter(view)
    }

    factory<SettingsContract.Presenter> { (view: SettingsContract.View) ->
        SettingsPresenter(view)
    }

    factory<ReminderContract.Presenter> { (view: ReminderContract.View) ->
        ReminderPresenter(view)
    }

    // Single definitions are created lazily on first request and then shared for the life of the
    // Koin container, so WorkoutUtil and the services below hold the application-level context
    // given to androidContext(), not a screen.
    single {
        WorkoutUtil(androidContext())
    }

    // Registered under the WorkoutRepository type only, so callers must ask for the interface; a
    // lookup by WorkoutRepositoryRoom finds no definition.
    single<WorkoutRepository> {
        WorkoutRepositoryRoom(androidContext())
    }

    single {
        ResourceProvider(androidContext())
    }

    // One SharedPrefHelper is shared by every class that injects it.
    single { SharedPrefHelper(androidContext()) }

    // Bound to the UserSettings interface and constructed without a context argument, unlike the
    // surrounding services.
    single<UserSettings> {
        UserSettingsSharedPref()
    }

    single {
        SocialMediaShare(androidContext())
    }

    single {
        AwardImageFactory(androidContext())
    }

    // One player instance serves all screens, so any playback state it keeps carries over from one
    // screen to the next.
    single<ExerciseSoundPlayer> {
        ExerciseSoundMediaPlayer()
    }

    single {
        ReminderManager(androidContext())
    }

    single {
        AuthenticationManager(androidContext())
    }

    // CytelixMusic is used by name with no constructor call, so this binding hands out that same
    // instance.
    single<CytelixMusicApi> {
        // Callers get this object by asking for CytelixMusicApi, the type the binding declares.
        CytelixMusic
    }
}
