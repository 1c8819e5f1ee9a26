// Stand-in for the maker's music library com.cytelix.rmr.api (not served): init only keeps the
// player configuration and the initializer; nothing in this version plays music through it.
package com.cytelix.rmr.api

import android.content.Context

interface CytelixMusicApi

/** Gives the library the app's Context. */
fun interface CytelixMusicInitializer {
    fun getContext(): Context
}

class DefaultCytelixMusicPlayerConfig {
    /** The player's visibility settings; the default configuration is itself that configuration. */
    fun buildPlayerVisibilityConfig(): DefaultCytelixMusicPlayerConfig = this
}

object CytelixMusic : CytelixMusicApi {
    var playerConfig: DefaultCytelixMusicPlayerConfig? = null
        private set
    var initializer: CytelixMusicInitializer? = null
        private set

    fun init(playerConfig: DefaultCytelixMusicPlayerConfig, initializer: CytelixMusicInitializer) {
        this.playerConfig = playerConfig
        this.initializer = initializer
    }
}
