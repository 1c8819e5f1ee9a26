/*
 * Declares how the finish-workout screen and its presenter talk. The presenter loads a workout by
 * id and starts shares, which the view performs with a Uri and message. The presenter keeps a
 * CompositeDisposable that onViewDetached disposes.
 */
package com.cytelix.challenge.ui.finish

import android.net.Uri
import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.util.FinishWorkoutViewModel
import io.reactivex.disposables.CompositeDisposable

class FinishWorkoutContract {
    interface View : BaseView {
        fun showWorkoutFinish(workoutViewModel: FinishWorkoutViewModel)
        fun shareOnInstagram(uri: Uri, message: String)
        fun shareOnFacebook(uri: Uri, message: String)
        fun shareOnTwitter(uri: Uri, message: String)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        /**
         * Subclasses add their subscriptions here so that one dispose call ends them all.
         */
        protected val disposables = CompositeDisposable()

        fun onViewDetached() {
            // A disposed CompositeDisposable disposes anything added later at once, so this
            // presenter cannot start new subscriptions after detaching.
            disposables.dispose()
        }

        abstract fun readWorkout(id: Int)
        /**
         * The default is null until a subclass overrides it.
         */
        open fun getWorkout(): Workout? = null
        abstract fun shareOnInstagram()
        abstract fun shareOnFacebook()
        abstract fun shareOnTwitter()
        abstract fun stopSound()
    }
}
