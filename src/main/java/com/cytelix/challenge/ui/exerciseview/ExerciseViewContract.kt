/*
 * Defines the presenter–view pair for one exercise. The view exposes six state setters, and the
 * current-state setters take a done callback. The abstract presenter is built with that view and
 * receives the exercise model through setExercise.
 */
package com.cytelix.challenge.ui.exerciseview

import com.cytelix.challenge.mvp.BasePresenter
import com.cytelix.challenge.mvp.BaseView
import com.cytelix.challenge.util.ExerciseViewModel

class ExerciseViewContract {

    interface View : BaseView {
        fun setAsComplete(title: String, value: String)
        fun setAsIncompleteSet(status: String, value: String)
        fun setAsIncompleteRest(value: String)
        fun setAsCurrentSet(value: String, doneListener: () -> Unit)
        fun setAsCurrentRest(exerciseViewModel: ExerciseViewModel, doneListener: () -> Unit)
        fun setAsCurrentWarmUp(exerciseViewModel: ExerciseViewModel, doneListener: () -> Unit)
    }

    abstract class Presenter constructor(view: View) : BasePresenter<View>(view) {
        abstract fun setExercise(exerciseViewModel: ExerciseViewModel)
    }
}
