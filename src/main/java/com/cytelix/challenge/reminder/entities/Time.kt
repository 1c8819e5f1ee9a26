/*
 * Pairs a display string with its integer value.
 */
package com.cytelix.challenge.reminder.entities

data class Time(
    val showValue: String,
    val value: Int
)
