package com.cytelix.challenge.util

import androidx.annotation.DrawableRes

/**
 * One workout as an award (Finish screen, My awards, the share image); award is a drawable id.
 */
class FinishWorkoutViewModel(
  val id: Int,
  val status: Int,
  val week: Int,
  val day: Int,
  val title: String,
  val message: String,
  val shareMessage: String,
  val numberOfExercises: Int,
  @DrawableRes val award: Int,
  val achievedAwardName: String,
  val doneDate: String
)
