/*
 * Declares one compile-time string constant used as a root key.
 */
package com.cytelix.challenge.promoholiday

const val APP_CONFIG_ROOT_KEY = "pullups"
