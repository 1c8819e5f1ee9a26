/*
 * Defines the MVP pair for the active-workout screen. The View renders a workout, per-exercise
 * progress and status changes, dialogs and navigation. The Presenter loads a workout by id,
 * finishes it, or ends it early with an optional message.
 */
package com.cytelix.challenge.ui.workout

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.util.WorkoutViewModel
import com.cytelix.challenge.util.dialog.DialogListener

class WorkoutContract {
    interface View: BaseView {
        fun showWorkout(workoutViewModel: WorkoutViewModel)
        fun setCompletedProgress(value:Int)
        fun exerciseProgressChanged(position: Int)
        fun changeExerciseStatus(position: Int, status: Int)
        fun showFinishScreen()
        fun navigateBackToDashboardScreen()
        fun showAlertDialog(message: String, listener: DialogListener)
    }
    abstract class Presenter(view: View):BasePresenter<View>(view){
        abstract fun readWorkout(id:Int)
        abstract fun doneWorkout()
        abstract fun endWorkout(message: String? = null)
    }
}
