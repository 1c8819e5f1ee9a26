// Stand-in for the maker's achievements library com.cytelix.achievements (not served): its
// configuration types.
package com.cytelix.achievements.api

enum class AppSource { PULLUPS }

class VisualSettings(
    val progressViewSettings: ProgressViewSettings,
    val itemsOrganisationType: ItemsOrganisationType
) {
    /** The achievements screen heads its list with [text] and the progress counted by [type]. */
    class ProgressViewSettings(val type: ProgressViewType, val text: String)

    enum class ProgressViewType { WORKOUTS }

    enum class ItemsOrganisationType { DEFAULT }
}

class Config private constructor(
    val appSource: AppSource,
    val client: BaseAchievementClient<*>,
    val webClientId: String,
    val visualSettings: VisualSettings?,
    val initialSyncEnabled: Boolean
) {
    class Builder(
        private val appSource: AppSource,
        private val client: BaseAchievementClient<*>,
        private val webClientId: String
    ) {
        private var visualSettings: VisualSettings? = null
        private var initialSyncEnabled = false

        fun withVisualSettings(visualSettings: VisualSettings) = apply { this.visualSettings = visualSettings }

        /** The app's achievements so far (client.fetchAchievements) are recorded once, on first display. */
        fun enableInitialSyncFeature() = apply { initialSyncEnabled = true }

        fun build() = Config(appSource, client, webClientId, visualSettings, initialSyncEnabled)
    }
}
