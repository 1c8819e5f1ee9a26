/*
 * Holds the helper that copies bundled tips images into internal storage.
 */
package com.cytelix.challenge.tips.facebookimages

import android.content.Context
import com.cytelix.challenge.util.doAsync
import java.io.File

private const val IMAGES_FOLDER = "facebookimages"

/**
 * Copies the tips images bundled under assets/facebookimages into the app's files folder, each
 * once, on the IO dispatcher. No screen reads that folder yet and no such images are bundled.
 */
fun saveImages(context: Context) {
    doAsync {
        // mkdirs creates the target folder before any copy and does nothing when the folder
        // already exists.
        val folder = File(context.filesDir, IMAGES_FOLDER).apply { mkdirs() }
        // A null listing skips the loop, and a file already present is skipped by name; use closes
        // both streams even if a copy fails.
        context.assets.list(IMAGES_FOLDER)?.forEach { name ->
            val file = File(folder, name)
            if (!file.exists()) {
                context.assets.open("$IMAGES_FOLDER/$name").use { input -> file.outputStream().use { input.copyTo(it) } }
            }
        }
    }
}
