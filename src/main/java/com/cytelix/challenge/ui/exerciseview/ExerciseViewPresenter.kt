/*
 * Turns one exercise's status and type into one display call on the view. setExercise picks a
 * branch by status, and each private method then picks by type. Sets show their value as a plain
 * number. Rests and warm-ups format the value through DateTimeUtil.convertSecondToString. All view
 * calls go through view?, so nothing happens while the view is null, and status or type values
 * that no branch matches also produce no call.
 */
package com.cytelix.challenge.ui.exerciseview

import com.cytelix.challenge.R
import com.cytelix.challenge.util.AppConfig
import com.cytelix.challenge.util.DateTimeUtil
import com.cytelix.challenge.util.ExerciseViewModel
import com.cytelix.challenge.util.ResourceProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExerciseViewPresenter(view: ExerciseViewContract.View) :
    ExerciseViewContract.Presenter(view), KoinComponent {
    private val resourceProvider: ResourceProvider by inject()

    // status: 0 incomplete, 1 current, 2 and 3 complete
    override fun setExercise(exerciseViewModel: ExerciseViewModel) {
        // A status outside 0 to 3 matches no branch and leaves the view unchanged.
        when (exerciseViewModel.status) {
            0 -> setAsIncomplete(exerciseViewModel)
            1 -> setAsCurrent(exerciseViewModel)
            2, 3 -> setAsComplete(exerciseViewModel)
        }
    }

    // type: 0 set, 1 rest, 2 warm-up rest
    private fun setAsIncomplete(exerciseViewModel: ExerciseViewModel) {
        when (exerciseViewModel.type) {
            // A set shows its type name and the raw value as text, for example value 12 becomes
            // "12". Rest and warm-up share one incomplete layout that shows only the formatted
            // time.
            AppConfig.EXERCISE_SET -> view?.setAsIncompleteSet(
                exerciseViewModel.typeName,
                exerciseViewModel.value.toString()
            )
            AppConfig.EXERCISE_REST, AppConfig.EXERCISE_WARM_UP -> view?.setAsIncompleteRest(
                DateTimeUtil.convertSecondToString(exerciseViewModel.value)
            )
        }
    }

    /**
     * The current item gets doneListener so the view can report when it is done. Rest and warm-up
     * receive the whole model instead of a formatted value.
     */
    private fun setAsCurrent(exerciseViewModel: ExerciseViewModel) {
        when (exerciseViewModel.type) {
            AppConfig.EXERCISE_SET -> view?.setAsCurrentSet(
                exerciseViewModel.value.toString(),
                exerciseViewModel.doneListener
            )
            AppConfig.EXERCISE_REST -> view?.setAsCurrentRest(
                exerciseViewModel,
                exerciseViewModel.doneListener
            )
            AppConfig.EXERCISE_WARM_UP -> view?.setAsCurrentWarmUp(
                exerciseViewModel,
                exerciseViewModel.doneListener
            )
        }
    }

    private fun setAsComplete(exerciseViewModel: ExerciseViewModel) {
        // Both labels are built before the type check, though each branch uses only one. Sets pair
        // the workout_performed label with the raw value. Rests pair the type name plus the
        // completed text with the formatted time.
        val doneText = "${exerciseViewModel.typeName} ${resourceProvider.getString(R.string.completed)}"
        val performed = resourceProvider.getString(R.string.workout_performed)

        when (exerciseViewModel.type) {
            AppConfig.EXERCISE_SET ->
                view?.setAsComplete(
                    performed,
                    exerciseViewModel.value.toString()
                )
            AppConfig.EXERCISE_REST, AppConfig.EXERCISE_WARM_UP -> view?.setAsComplete(
                doneText,
                DateTimeUtil.convertSecondToString(exerciseViewModel.value)
            )
        }
    }
}
