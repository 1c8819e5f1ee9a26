/*
 * A ConstraintLayout that shows one exercise in one of six sub-layouts: completed, incomplete set,
 * incomplete rest, current set, current rest or current warm-up. setWorkout forwards the model to
 * a presenter that Koin injects with this view as its parameter. The contract then lets the
 * presenter pick a state by calling one of the setAs methods. Each setAs method first hides all
 * six sub-layouts, then fills in and shows exactly one. updateProgress refreshes only the timer
 * fields of the rest or warm-up sub-layout and leaves visibility unchanged. For the current
 * states, a click hides everything and then invokes the caller's done callback.
 */
package com.cytelix.challenge.ui.exerciseview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.LayoutExerciseViewBinding
import com.cytelix.challenge.util.AppConfig
import com.cytelix.challenge.util.DateTimeUtil
import com.cytelix.challenge.util.ExerciseViewModel
import com.cytelix.challenge.util.ResourceProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class ExerciseView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    ExerciseViewContract.View,
    KoinComponent {

    /**
     * This is Koin's lazy injection, so the presenter is created on first use. parametersOf(this)
     * passes this view to the presenter's constructor.
     */
    private val presenter: ExerciseViewContract.Presenter by inject {
        parametersOf(this)
    }
    private val resourceProvider: ResourceProvider by inject()
    /**
     * These strings are read during construction, which forces resourceProvider to resolve. It is
     * declared above them, so it is initialised first.
     */
    private val timeRemaining = resourceProvider.getString(R.string.time_remaining)
    private val minute = resourceProvider.getString(R.string.minute)
    /**
     * Inflating with attachToParent set to true makes the six sub-layouts children of this view.
     */
    private var binding =
        LayoutExerciseViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setWorkout(exerciseViewModel: ExerciseViewModel) {
        presenter.setExercise(exerciseViewModel)
    }

    fun updateProgress(exerciseViewModel: ExerciseViewModel) {
        // Other exercise types fall through and nothing is updated. The timer is refreshed in
        // place, without switching which sub-layout is shown.
        when (exerciseViewModel.type) {
            AppConfig.EXERCISE_REST -> {
                updateRestProgress(exerciseViewModel)
            }

            AppConfig.EXERCISE_WARM_UP -> {
                updateWarmUpProgress(exerciseViewModel)
            }
        }
    }

    private fun updateWarmUpProgress(exerciseViewModel: ExerciseViewModel) {
        // The bar's maximum is the total duration and its progress is the elapsed time. For
        // example, value 90 with remainingTime 30 gives a max of 90, progress 60, an elapsed label
        // built from 60 and a remaining label built from 30.
        binding.layoutExerciseCurrentWarmUp.currentWarmUpTimeProgressBar.setMax(exerciseViewModel.value)
        binding.layoutExerciseCurrentWarmUp.currentWarmUpTimeProgressBar.setProgress(exerciseViewModel.value - exerciseViewModel.remainingTime)
        binding.layoutExerciseCurrentWarmUp.currentWarmUpValueTextView.text =
            DateTimeUtil.convertSecondToString(time = exerciseViewModel.value - exerciseViewModel.remainingTime)

        // The label joins the time_remaining text, the formatted remaining seconds and the minute
        // text, separated by spaces.
        val remainingTime =
            "$timeRemaining ${DateTimeUtil.convertSecondToString(exerciseViewModel.remainingTime)} $minute"
        binding.layoutExerciseCurrentWarmUp.currentWarmUpTimeRemindingTextView.text = remainingTime
    }

    /**
     * Mirrors updateWarmUpProgress, but writes to the rest sub-layout's bar and labels.
     */
    private fun updateRestProgress(exerciseViewModel: ExerciseViewModel) {
        binding.layoutExerciseCurrentRest.currentRestTimeProgressBar.setMax(exerciseViewModel.value)
        binding.layoutExerciseCurrentRest.currentRestTimeProgressBar.setProgress(exerciseViewModel.value - exerciseViewModel.remainingTime)
        binding.layoutExerciseCurrentRest.currentRestValueTextView.text =
            DateTimeUtil.convertSecondToString(time = exerciseViewModel.value - exerciseViewModel.remainingTime)

        val remainingTime =
            "$timeRemaining ${DateTimeUtil.convertSecondToString(exerciseViewModel.remainingTime)} $minute"
        binding.layoutExerciseCurrentRest.currentRestTimeRemindingTextView.text = remainingTime
    }

    /**
     * Each state setter hides every sub-layout first, so only one state is ever visible after it
     * returns.
     */
    override fun setAsComplete(title: String, value: String) {
        hideAllViews()
        binding.layoutExerciseCompleted.root.visibility = View.VISIBLE
        binding.layoutExerciseCompleted.completedTitleTextView.text = title
        binding.layoutExerciseCompleted.completedValueTextView.text = value
    }

    /**
     * Shows the incomplete-set sub-layout with the given status text and value.
     */
    override fun setAsIncompleteSet(status: String, value: String) {
        hideAllViews()
        binding.layoutExerciseIncompleteSet.root.visibility = View.VISIBLE
        binding.layoutExerciseIncompleteSet.incompleteSetStatusTextView.text = status
        binding.layoutExerciseIncompleteSet.incompleteSetValueTextView.text = value
    }

    /**
     * Only a value is shown here; this state has no title and no click handling.
     */
    override fun setAsIncompleteRest(value: String) {
        hideAllViews()
        binding.layoutExerciseIncompleteRest.layoutExerciseIncompleteRest.visibility = View.VISIBLE
        binding.layoutExerciseIncompleteRest.incompleteRestValueTextView.text = value
    }

    /**
     * Only the done text is clickable. A tap hides all sub-layouts before the callback runs, so
     * nothing is shown until another state is set.
     */
    override fun setAsCurrentSet(value: String, doneListener: () -> Unit) {
        hideAllViews()
        binding.layoutExerciseCurrentSet.root.visibility = View.VISIBLE
        binding.layoutExerciseCurrentSet.currentSetValueTextView.text = value
        binding.layoutExerciseCurrentSet.currentSetDoneTextView.setOnClickListener {
            hideAllViews()
            doneListener.invoke()
        }
    }

    /**
     * Fills the rest timer the same way updateRestProgress does, then makes the whole rest layout
     * act as the done control.
     */
    override fun setAsCurrentRest(exerciseViewModel: ExerciseViewModel, doneListener: () -> Unit) {
        hideAllViews()
        binding.layoutExerciseCurrentRest.layoutExerciseCurrentRest.visibility = View.VISIBLE
        binding.layoutExerciseCurrentRest.currentRestTimeProgressBar.setMax(exerciseViewModel.value)
        binding.layoutExerciseCurrentRest.currentRestTimeProgressBar.setProgress(exerciseViewModel.value - exerciseViewModel.remainingTime)
        binding.layoutExerciseCurrentRest.currentRestValueTextView.text =
            DateTimeUtil.convertSecondToString(time = exerciseViewModel.value - exerciseViewModel.remainingTime)

        val remainingTime =
            "$timeRemaining ${DateTimeUtil.convertSecondToString(exerciseViewModel.remainingTime)} $minute"
        binding.layoutExerciseCurrentRest.currentRestTimeRemindingTextView.text = remainingTime

        // Each call replaces the previous listener, so only the latest doneListener fires.
        binding.layoutExerciseCurrentRest.layoutExerciseCurrentRest.setOnClickListener {
            hideAllViews()
            doneListener.invoke()
        }
    }

    /**
     * Same timer setup as the rest state, but the whole warm-up root is the done control.
     */
    override fun setAsCurrentWarmUp(
        exerciseViewModel: ExerciseViewModel,
        doneListener: () -> Unit
    ) {
        hideAllViews()
        binding.layoutExerciseCurrentWarmUp.layoutExerciseCurrentWarmUp.visibility = View.VISIBLE
        binding.layoutExerciseCurrentWarmUp.currentWarmUpTimeProgressBar.setMax(exerciseViewModel.value)
        binding.layoutExerciseCurrentWarmUp.currentWarmUpTimeProgressBar.setProgress(exerciseViewModel.value - exerciseViewModel.remainingTime)
        binding.layoutExerciseCurrentWarmUp.currentWarmUpValueTextView.text =
            DateTimeUtil.convertSecondToString(time = exerciseViewModel.value - exerciseViewModel.remainingTime)

        val remainingTime =
            "$timeRemaining ${DateTimeUtil.convertSecondToString(exerciseViewModel.remainingTime)} $minute"
        binding.layoutExerciseCurrentWarmUp.currentWarmUpTimeRemindingTextView.text = remainingTime

        binding.layoutExerciseCurrentWarmUp.root.setOnClickListener {
            hideAllViews()
            doneListener.invoke()
        }
    }

    /**
     * GONE removes each sub-layout from layout entirely, so a hidden sub-layout takes up no space.
     */
    private fun hideAllViews() {
        binding.layoutExerciseCompleted.root.visibility = View.GONE
        binding.layoutExerciseCurrentRest.root.visibility = View.GONE
        binding.layoutExerciseCurrentSet.root.visibility = View.GONE
        binding.layoutExerciseCurrentWarmUp.root.visibility = View.GONE
        binding.layoutExerciseIncompleteRest.root.visibility = View.GONE
        binding.layoutExerciseIncompleteSet.root.visibility = View.GONE
    }
}
