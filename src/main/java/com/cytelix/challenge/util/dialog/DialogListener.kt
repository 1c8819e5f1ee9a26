/*
 * A callback pair for dialog outcomes, where handling the negative result is optional.
 */
package com.cytelix.challenge.util.dialog

interface DialogListener {
    fun onPositiveResult()
    fun onNegativeResult() {}
}
