/*
 * Fire-and-forget helpers that launch a block in a new coroutine, on the main thread or on a
 * chosen dispatcher.
 */
package com.cytelix.challenge.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each call builds a new scope with no owner, so nothing ever cancels the job.
 */
fun uiThread(block: () -> Unit) {
  CoroutineScope(Dispatchers.Main).launch {
    block()
  }
}

/**
 * Returns before block runs; the dispatcher defaults to Dispatchers.IO.
 */
fun doAsync(dispatcher: CoroutineDispatcher = Dispatchers.IO, block: () -> Unit) {
  CoroutineScope(dispatcher).launch {
    block()
  }
}
