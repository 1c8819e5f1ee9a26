/*
 * Loads all workouts off the main thread, builds one display model per workout with icons, colours
 * and texts that depend on its status, and sends the list and exercise totals to the view.
 * createViewModels writes the counter fields and currentPosition, and readWorkouts passes them on
 * right after. Taps come back through a listener reference stored in each model and lead to the
 * skip dialog or the workout screen. A confirmed skip rewrites statuses in the repository before
 * the workout opens.
 */
package com.cytelix.challenge.ui.dashboard

import android.util.Log
import android.view.View
import com.cytelix.challenge.R
import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.util.AppConfig
import com.cytelix.challenge.util.DashboardWorkoutViewModel
import com.cytelix.challenge.util.DateTimeUtil
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.WorkoutUtil
import com.cytelix.challenge.util.doAsync
import com.cytelix.challenge.util.uiThread
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DashboardPresenter(view: DashboardContract.View)
    : DashboardContract.Presenter(view), KoinComponent {

    //region Koin Instances
    private val workoutRepository by inject<WorkoutRepository>()
    private val workoutUtil by inject<WorkoutUtil>()
    private val resourceProvider by inject<ResourceProvider>()
    //endregion

    private val TAG = DashboardPresenter::class.java.canonicalName
    /**
     * Index of the WORKOUT_CURRENT workout in the last built list. It is not reset on each pass,
     * so it keeps its old value (at first 0) when no workout has that status.
     */
    private var currentPosition = 0
    private var maxExerciseToPerform = 0
    private var allExercise  = 0
    private var performedExercises = 0

    override fun readWorkouts() {
        doAsync{
            val workouts = workoutRepository.getAllWorkouts()
            uiThread {
                // Arguments are evaluated left to right, so createViewModels refreshes
                // currentPosition and maxExerciseToPerform before they are read here, and the
                // totals before the next line.
                view?.showWorkouts(createViewModels(workouts),currentPosition, maxExerciseToPerform)
                view?.setDashboardCounter(allExercise,performedExercises)
            }
        }
    }

    private fun createViewModels(workouts: List<Workout>): ArrayList<DashboardWorkoutViewModel> {
        val intervalText = resourceProvider.getString(R.string.interval)
        val exerciseDate = resourceProvider.getString(R.string.exercise_done_on)
        val exerciseToPerform = resourceProvider.getString(R.string.exercise_to_perform)
        val exerciseToPerformToday = resourceProvider.getString(R.string.exercise_to_perform_today)

        val dashboardWorkouts = ArrayList<DashboardWorkoutViewModel>()
        // Totals start from zero on each call, so repeated loads do not add up.
        performedExercises = 0
        allExercise = 0
        maxExerciseToPerform = 0
        Log.i(TAG, "Create ViewModel")
        workouts.forEach { workout ->
            val workoutTitle = "W${workout.week}D${workout.day}"
            val workoutValue = workoutUtil.calculatePercentage(workout.interval)
            // These defaults stay for any status the when below does not match: no icons, empty
            // interval and time, and the time hidden.
            var workoutIconResource = 0
            var todayIconResource = 0
            var workoutColorResource = R.drawable.dashboard_list_item_background
            var backgroundColor = resourceProvider.getColorByResourceName("week${workout.week}_day${workout.day}")
            var interval = ""
            var time = ""
            var timeVisibility = View.GONE

            // status: 0 = not yet reached, 1 = today, 2 and 3 = done
            when (workout.status) {
                AppConfig.WORKOUT_INCOMPLETE -> {
                    timeVisibility = View.VISIBLE
                    workoutIconResource = R.drawable.ic_incomplete_exercise_24
                    time = exerciseToPerform
                }
                AppConfig.WORKOUT_COMPLETED, AppConfig.WORKOUT_REPLAYED -> {
                    workoutIconResource = R.drawable.ic_completed
                    interval = "$intervalText: ${workout.interval}"
                    time = "$exerciseDate: ${DateTimeUtil.convertMillisToDate(workout.doneDate)}"
                }
                AppConfig.WORKOUT_CURRENT -> {
                    workoutIconResource = R.drawable.ic_dashboard
                    todayIconResource = R.drawable.ic_circle_character_color
                    interval = "$intervalText: ${workout.interval}"
                    // The size before the add is this workout's index; with two models already
                    // built, the current one sits at position 2.
                    currentPosition = dashboardWorkouts.size
                    backgroundColor = resourceProvider.getColorByResourceName("current")
                    time = exerciseToPerformToday
                    workoutColorResource = R.drawable.character_color_background_with_border
                }
            }

            // Each model carries a bound reference to workoutClickListener, which is how taps
            // reach the presenter.
            dashboardWorkouts.add(DashboardWorkoutViewModel(workout.id, workout.status, workout.week, workout.day,
                    workoutIconResource, todayIconResource, workoutColorResource, workoutTitle,
                    workoutValue, backgroundColor, interval, time, timeVisibility,
                    this::workoutClickListener))

            // Values 10, 20 and 30, with the first two completed or replayed, give allExercise 60,
            // performedExercises 30 and maxExerciseToPerform 30.
            allExercise += workoutValue
            if (workout.status == AppConfig.WORKOUT_COMPLETED || workout.status == AppConfig.WORKOUT_REPLAYED){
                performedExercises += workoutValue
            }

            if (workoutValue > maxExerciseToPerform) {
                maxExerciseToPerform = workoutValue
            }
        }
        return dashboardWorkouts
    }

    /**
     * Incomplete workouts ask for confirmation first; current, completed and replayed ones open at
     * once, and any other status does nothing.
     */
    private fun workoutClickListener(dashboardWorkoutViewModel: DashboardWorkoutViewModel) {
        when (dashboardWorkoutViewModel.status) {
            AppConfig.WORKOUT_INCOMPLETE -> {
                view?.showSkipAlertDialog(resourceProvider.getString(R.string.skip_exercise_dialog),dashboardWorkoutViewModel)
            }

            AppConfig.WORKOUT_CURRENT, AppConfig.WORKOUT_COMPLETED, AppConfig.WORKOUT_REPLAYED -> {
                view?.openWorkoutScreen(dashboardWorkoutViewModel.id)
            }
        }
    }

    override fun onWorkoutSkipped(dashboardWorkoutViewModel: DashboardWorkoutViewModel) {
        Log.i(TAG, "Skip workouts")
        doAsync {
            // updatePreviousWorkoutsStatus receives WORKOUT_COMPLETED with the tapped week and
            // day, and then the tapped workout is set to WORKOUT_CURRENT. Both writes finish on
            // the background thread before the UI thread opens the workout screen, and the
            // dashboard list is not reloaded here.
            workoutRepository.updatePreviousWorkoutsStatus(AppConfig.WORKOUT_COMPLETED, dashboardWorkoutViewModel.week, dashboardWorkoutViewModel.day)
            workoutRepository.updateStatus(AppConfig.WORKOUT_CURRENT,dashboardWorkoutViewModel.id)
            uiThread {
                view?.openWorkoutScreen(dashboardWorkoutViewModel.id)
            }
        }
    }
}
