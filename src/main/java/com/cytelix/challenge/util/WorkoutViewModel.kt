package com.cytelix.challenge.util

/**
 * One workout on the workout screen: totalExercises is the sum of its reps.
 */
class WorkoutViewModel(
  val id: Int,
  val title: String,
  val status: Int,
  val totalExercises: Int,
  val exerciseViewModels: ArrayList<ExerciseViewModel>
)
