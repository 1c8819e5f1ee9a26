/*
 * Loads the FAQ asset JSON with Gson and flattens its tables into Post items. getPosts runs read
 * and then convert, and returns an empty list when parsing yields null. Koin must already provide
 * a Context when read first runs.
 */
package com.cytelix.challenge.faq

import android.content.Context
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object CyteLixPostsReader : KoinComponent {
    const val fileName = "cytelix_faq.json"

    val context by inject<Context>()

    fun getPosts(): List<Post> {
        return read()?.let { convert(it) } ?: listOf()
    }

    fun read(): CyteLixPost? {
        val jsonString = context.assets.open(fileName).bufferedReader().use { it.readText() }

        return Gson().fromJson(jsonString, CyteLixPost::class.java)
    }

    fun convert(post: CyteLixPost): List<Post> {
        val posts = mutableListOf<Post>()

        // In each table, the last non-null post_title or post_content column wins, and tables
        // without a title are dropped.
        post.xmlExport.database.table.forEach { table ->
            var postTitle = ""
            var postContent = ""
            table.column.forEach { column ->
                if (column.title == "post_title") {
                    column.content?.let { postTitle = it }
                }
                if (column.title == "post_content") {
                    // Newlines become <br>, so "a\nb" is stored as "a<br>b".
                    column.content?.let { postContent = it.replace("\n", "<br>") }
                }
            }
            if (postTitle.isNotEmpty()) {
                posts.add(Post(postTitle, postContent))
            }
        }

        return posts
    }
}
