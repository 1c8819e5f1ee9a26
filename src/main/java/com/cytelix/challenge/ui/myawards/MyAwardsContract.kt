/*
 * Pairs the awards screen's presenter and view. The presenter loads workouts and takes list
 * actions by row position. The view shows the awards, the completed count and the title, and
 * shares an image URI with a message to each network.
 */
package com.cytelix.challenge.ui.myawards

import android.net.Uri
import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.util.FinishWorkoutViewModel
import com.cytelix.challenge.util.myawards.MyAwardsAction

class MyAwardsContract {
    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun readWorkouts()
        abstract fun eventListener(action: MyAwardsAction, position: Int)
    }

    interface View : BaseView {
        fun showAwards(items: ArrayList<FinishWorkoutViewModel>, completedExercise: Int, title: String)
        fun shareOnFacebook(uri: Uri, message: String)
        fun shareOnInstagram(uri: Uri, message: String)
        fun shareOnTwitter(uri: Uri, message: String)
    }
}
