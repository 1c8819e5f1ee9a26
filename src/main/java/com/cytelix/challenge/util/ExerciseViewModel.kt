/*
 * One exercise step; only status, soundWasPlayed and remainingTime can change after construction.
 */
package com.cytelix.challenge.util

class ExerciseViewModel(
  var status: Int,
  val type: Int,
  val typeName: String,
  val title: String,
  val value: Int,
  val soundId: Int,
  var soundWasPlayed: Boolean,
  var remainingTime: Int,
  val doneListener: () -> Unit
)
