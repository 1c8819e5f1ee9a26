/*
 * One dashboard workout row; the var fields can be updated in place, and the click listener
 * receives the row itself.
 */
package com.cytelix.challenge.util

data class DashboardWorkoutViewModel(
  val id: Int,
  var status: Int,
  val week: Int,
  val day: Int,
  var statusIcon: Int,
  var statusIconBackground: Int,
  var background: Int,
  val title: String,
  val percentage: Int,
  val percentageColor: Int,
  val intervals: String,
  var doneDate: String,
  var incomplete: Int,
  val workoutClickListener: (DashboardWorkoutViewModel) -> Unit
)
