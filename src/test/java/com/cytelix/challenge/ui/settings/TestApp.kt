package com.cytelix.challenge.ui.settings

import android.app.Application
import com.cytelix.challenge.koin.uiModule
import com.cytelix.challenge.ui.subscription.AppSubscriptionInitializer
import com.cytelix.subscription.SubscriptionManager
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** The parts of MainApplication.onCreate the settings screens use, with no network call at start. */
class TestApp : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@TestApp)
            modules(uiModule)
        }
        FirebaseApp.initializeApp(this)
        SubscriptionManager.init(AppSubscriptionInitializer(this))
    }
}
