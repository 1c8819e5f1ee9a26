package com.cytelix.challenge.faq

import android.app.Application
import android.content.Context
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaqPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun postsAreReadFromTheBundledFaq() {
        startKoin { modules(module { single<Context> { RuntimeEnvironment.getApplication() } }) }
        var shown: List<Post>? = null
        val presenter = FaqPresenter(object : FaqContract.View {
            override fun showPosts(posts: List<Post>) {
                shown = posts
            }
        })

        presenter.loadPosts()
        val deadline = System.currentTimeMillis() + 5000
        while (shown == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val posts = shown!!
        assertEquals(5, posts.size)
        assertEquals("How does the programme work?", posts[0].title)
        assertTrue(posts[0].content.contains("three workouts each.<br>Each workout"))
        assertEquals("How do I turn the sounds off?", posts[4].title)
    }
}
