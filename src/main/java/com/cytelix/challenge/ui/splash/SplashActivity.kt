/*
 * Shows the splash layout with the screen kept on and resets the subscription state to a default
 * SubscriptionState. It then asks the presenter to seed workout data and counts one more app
 * start. Later the presenter calls navigateToHomeScreen, which opens HomeActivity and finishes
 * this screen.
 */
package com.cytelix.challenge.ui.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseMvpActivity
import com.cytelix.challenge.ui.home.HomeActivity
import com.cytelix.challenge.ui.subscription.AppSubscriptionStateProvider
import com.cytelix.challenge.ui.subscription.SubscriptionState
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SplashActivity : BaseMvpActivity<SplashContract.Presenter>(), SplashContract.View {

    private val TAG = SplashActivity::class.java.canonicalName

    /**
     * Koin resolves the presenter lazily on first use, passing this activity as the view its
     * constructor takes.
     */
    override val presenter: SplashContract.Presenter by inject{ parametersOf(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        checkSubscription()

        presenter.insertWorkoutsIntoDatabase()
        userSettings.incrementAppStartCount()
        Log.i(TAG, "Splash started")
    }

    private fun checkSubscription() {
        AppSubscriptionStateProvider.updateState(SubscriptionState())
    }

    override fun navigateToHomeScreen() {
        // The presenter calls back only after repository work or a timer, so nothing is launched
        // if the activity is already closing.
        if (!isFinishing && !isDestroyed) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

}
