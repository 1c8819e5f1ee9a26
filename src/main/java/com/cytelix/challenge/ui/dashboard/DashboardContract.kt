/*
 * Sets out how the dashboard screen and its presenter talk: the presenter loads workouts and
 * handles skips, and reports back through the View calls.
 */
package com.cytelix.challenge.ui.dashboard

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.util.DashboardWorkoutViewModel

class DashboardContract {
    interface View : BaseView {
        /**
         * currentPosition is the list index to scroll to; maxExerciseToPerform is the largest
         * per-workout value.
         */
        fun showWorkouts(dashboardWorkouts: ArrayList<DashboardWorkoutViewModel>, currentPosition:Int, maxExerciseToPerform:Int)
        fun openWorkoutScreen(workoutId: Int)
        fun showSkipAlertDialog(message:String,dashboardWorkoutViewModel: DashboardWorkoutViewModel)
        fun setDashboardCounter(allExercise:Int,performedExercises:Int)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun readWorkouts()
        abstract fun onWorkoutSkipped(dashboardWorkoutViewModel: DashboardWorkoutViewModel)
    }
}
