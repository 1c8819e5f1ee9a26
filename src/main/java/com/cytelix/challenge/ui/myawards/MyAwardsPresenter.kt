/*
 * Turns stored workouts into display models for the awards screen and handles share requests on
 * those models. readWorkouts loads the workouts off the UI thread. On the UI thread,
 * createViewModels then fills items, the completed-exercise total and the title, and all three go
 * to the view together. eventListener later reads items by position, so it needs a finished load:
 * before that the lateinit list is unset and reading it throws. Each share method builds its text
 * at once, gets the award image URL in the background, and passes both to the view on the UI
 * thread.
 */
package com.cytelix.challenge.ui.myawards

import com.cytelix.challenge.R
import com.cytelix.challenge.database.Workout
import com.cytelix.challenge.database.WorkoutRepository
import com.cytelix.challenge.util.AppConfig
import com.cytelix.challenge.util.AwardImageFactory
import com.cytelix.challenge.util.DateTimeUtil
import com.cytelix.challenge.util.FinishWorkoutViewModel
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.WorkoutUtil
import com.cytelix.challenge.util.doAsync
import com.cytelix.challenge.util.uiThread
import com.cytelix.challenge.util.myawards.MyAwardsAction
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MyAwardsPresenter(view: MyAwardsContract.View) : MyAwardsContract.Presenter(view), KoinComponent {

    private val workoutRepository: WorkoutRepository by inject()
    private val resourceProvider: ResourceProvider by inject()
    private val workoutUtil: WorkoutUtil by inject()
    private val awardImageFactory: AwardImageFactory by inject()

    /**
     * Set only by createViewModels, and kept in the order the repository returned the workouts,
     * which is also the order handed to the view.
     */
    private lateinit var items: ArrayList<FinishWorkoutViewModel>
    /**
     * Sum of numberOfExercises over completed or replayed workouts only.
     */
    private var completedExercise = 0
    /**
     * Base title from resources; createViewModels resets it and may append the last completed week
     * and day.
     */
    private var title: String = resourceProvider.getString(R.string.my_awards)

    override fun readWorkouts() {
        doAsync {
            val workouts: List<Workout> = workoutRepository.getAllWorkouts()
            // The models are built and the view is called on the UI thread; because view is
            // nullable, a detached view simply gets no update.
            uiThread {
                createViewModels(workouts)
                view?.showAwards(items, completedExercise, title)
            }
        }
    }

    private fun createViewModels(workouts: List<Workout>) {
        // Everything shown is rebuilt on each call, so a second load shows the same total and title.
        items = ArrayList()
        completedExercise = 0
        title = resourceProvider.getString(R.string.my_awards)
        // Zero means no completed workout has been seen yet, and the title suffix check depends on
        // that.
        var lastWeek = 0
        var lastDay = 0
        for (workout in workouts) {
            val weekDayTitle =
                resourceProvider.getString(R.string.week) + " " + workout.week.toString() + ", " +
                        resourceProvider.getString(R.string.day) + " " + workout.day.toString()
            // The value from calculatePercentage is used as the exercise count in the message, the
            // percentage text, the model and the running total.
            val numberOfExercises: Int = workoutUtil.calculatePercentage(workout.interval)
            val workoutMessage: String = if (workout.status == AppConfig.WORKOUT_COMPLETED || workout.status == AppConfig.WORKOUT_REPLAYED) {
                ////// COMPLETED ////////////////////
                resourceProvider.getString(R.string.award_completed_message_first) +
                        " " + numberOfExercises.toString() +
                        " " + resourceProvider.getString(R.string.award_completed_message_second) +
                        " " + DateTimeUtil.convertMillisToDate(workout.doneDate) +
                        " " + resourceProvider.getString(R.string.award_completed_message_third) +
                        " " + workout.achievedAwardName + "!"

            } else { ////// NOT COMPLETED //////////////
                // No space is inserted between the week number and the second incomplete-message
                // part.
                resourceProvider.getString(R.string.award_incomplete_message_first) +
                        " " + workout.week.toString() +
                        resourceProvider.getString(R.string.award_incomplete_message_second) +
                        " " + workout.day +
                        " " + resourceProvider.getString(R.string.award_incomplete_message_third)
            }
            val percentageText =
                resourceProvider.getString(R.string.finish_message_start) + " " +
                        numberOfExercises.toString() +
                        " " + resourceProvider.getString(R.string.finish_message_end)

            val award = resourceProvider.getDrawableByResourceName(workout.award)
            val awardName = workout.achievedAwardName
            // The done date is converted for every workout, completed or not.
            val doneDate = DateTimeUtil.convertMillisToDate(workout.doneDate)

            // add model to list
            items.add(
                FinishWorkoutViewModel(
                    workout.id,
                    workout.status,
                    workout.week,
                    workout.day,
                    weekDayTitle,
                    workoutMessage,
                    percentageText,
                    numberOfExercises,
                    award,
                    awardName,
                    doneDate
                )
            )
            // This uses the same status test as the message. Each later completed workout
            // overwrites lastWeek and lastDay, so the suffix follows list order, not the highest
            // week.
            if (workout.status == AppConfig.WORKOUT_COMPLETED || workout.status == AppConfig.WORKOUT_REPLAYED) {
                completedExercise += numberOfExercises
                lastWeek = workout.week
                lastDay = workout.day
            }
        }
        // Example: completed W1 D1, then completed W1 D2, then W1 D3 pending gives title + " - W1
        // | D2". With no completed workout, or one whose week or day is 0, the title stays plain.
        if (lastDay != 0 && lastWeek != 0) {
            title = "$title - W$lastWeek | D$lastDay"
        }
    }

    /**
     * position indexes items directly, so it must fall within the list last shown; an index out of
     * range throws IndexOutOfBoundsException.
     */
    override fun eventListener(action: MyAwardsAction, position: Int) {
        when (action) {
            MyAwardsAction.SHARE_ON_FACEBOOK -> shareOnFacebook(items[position])
            MyAwardsAction.SHARE_ON_INSTAGRAM -> shareOnInstagram(items[position])
            MyAwardsAction.SHARE_ON_TWITTER -> shareOnTwitter(items[position])
        }
    }

    private fun shareOnFacebook(workoutViewModel: FinishWorkoutViewModel) {
        // The share text is built on the calling thread before the background work starts, and it
        // ends with a space.
        val shareText =
            resourceProvider.getString(R.string.share_award_text_1) + " " +
                    workoutViewModel.numberOfExercises + " " +
                    resourceProvider.getString(R.string.share_award_text_2) + " " +
                    resourceProvider.getString(R.string.week) + " " + workoutViewModel.week +
                    " " + resourceProvider.getString(R.string.day) + " " +
                    workoutViewModel.day + " " +
                    resourceProvider.getString(R.string.share_award_text_3) + " "

        doAsync {
            // The model passed in is the same object that is held in items.
            val imageUrl = awardImageFactory.getAwardImageUrl(workoutViewModel)
            uiThread {
                view?.shareOnFacebook(imageUrl, shareText)
            }
        }
    }

    /**
     * Same flow as shareOnFacebook; only the third text part and the view callback differ.
     */
    private fun shareOnInstagram(workoutViewModel: FinishWorkoutViewModel) {
        val shareText =
            resourceProvider.getString(R.string.share_award_text_1) + " " +
                    workoutViewModel.numberOfExercises + " " +
                    resourceProvider.getString(R.string.share_award_text_2) + " " +
                    resourceProvider.getString(R.string.week) + " " + workoutViewModel.week +
                    " " + resourceProvider.getString(R.string.day) + " " +
                    workoutViewModel.day + " " +
                    resourceProvider.getString(R.string.share_award_text_3_instagram) + " "

        doAsync {
            val imageUrl = awardImageFactory.getAwardImageUrl(workoutViewModel)
            uiThread {
                view?.shareOnInstagram(imageUrl, shareText)
            }
        }
    }

    /**
     * Same text as shareOnFacebook; only the view callback differs.
     */
    private fun shareOnTwitter(workoutViewModel: FinishWorkoutViewModel) {
        val shareText =
            resourceProvider.getString(R.string.share_award_text_1) + " " +
                    workoutViewModel.numberOfExercises + " " +
                    resourceProvider.getString(R.string.share_award_text_2) + " " +
                    resourceProvider.getString(R.string.week) + " " + workoutViewModel.week +
                    " " + resourceProvider.getString(R.string.day) + " " +
                    workoutViewModel.day + " " +
                    resourceProvider.getString(R.string.share_award_text_3) + " "

        doAsync {
            val imageUrl = awardImageFactory.getAwardImageUrl(workoutViewModel)
            uiThread {
                view?.shareOnTwitter(imageUrl, shareText)
            }
        }
    }
}
