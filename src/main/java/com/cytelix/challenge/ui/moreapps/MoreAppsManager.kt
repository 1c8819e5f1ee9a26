/*
 * Turns the parsed more-apps arrays into an ordered App list, built once in the constructor.
 */
package com.cytelix.challenge.ui.moreapps

import android.content.Context
import com.cytelix.challenge.ui.moreapps.plistparser.Array
import com.cytelix.challenge.ui.moreapps.plistparser.Dict

/**
 * Builds the apps to show from the downloaded list: "apps" holds a dict per app ("bundle", "image"),
 * "bundles" the packages to show, in their order. This app itself and entries without an image
 * are left out.
 */
class MoreAppsManager(context: Context, apps: Array, bundles: Array) {
    val apps = ArrayList<App>()

    init {
        // When two dicts share a bundle, the later one wins.
        val appsByBundle = apps.filterIsInstance<Dict>().associateBy { it.getConfiguration("bundle") }
        // Order and repeats follow bundles: [b, a, b] with both known gives b, a, b.
        bundles.filterIsInstance<String>()
            .filter { it != context.packageName }
            .forEach { bundle ->
                appsByBundle[bundle]?.getConfiguration("image")?.let { this.apps.add(App(bundle, it)) }
            }
    }
}
