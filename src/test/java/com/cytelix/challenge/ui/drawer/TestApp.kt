package com.cytelix.challenge.ui.drawer

import android.app.Application
import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.api.Config
import com.cytelix.challenge.R
import com.cytelix.challenge.achievements.client.ChallengeAchievementClient
import com.cytelix.challenge.achievements.client.appSource
import com.cytelix.challenge.koin.uiModule
import com.cytelix.challenge.ui.subscription.AppSubscriptionInitializer
import com.cytelix.subscription.SubscriptionManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** The parts of MainApplication's start the drawer's destinations need (MainApplication is not in this branch). */
class TestApp : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@TestApp)
            modules(uiModule)
        }
        SubscriptionManager.init(AppSubscriptionInitializer(this))
        Achievements.init(
            this,
            Config.Builder(appSource, ChallengeAchievementClient(), getString(R.string.default_web_client_id))
                .enableInitialSyncFeature()
                .build()
        )
    }
}
