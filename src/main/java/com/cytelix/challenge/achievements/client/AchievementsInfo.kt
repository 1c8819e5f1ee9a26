/*
 * Exposes the app's achievement source as a top-level property fixed to PULLUPS.
 */
package com.cytelix.challenge.achievements.client

import com.cytelix.achievements.api.AppSource

val appSource
    get() = AppSource.PULLUPS
