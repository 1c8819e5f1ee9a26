// Stand-in for the maker's achievements library com.cytelix.achievements (not served): its
// achievements screen, a plain list of the recorded achievements under the progress line.
package com.cytelix.achievements.ui

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.cytelix.achievements.api.Achievements
import java.text.DateFormat
import java.util.Date

class AchievementsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
        }
        setContentView(ScrollView(this).apply { addView(list) })
        Thread {
            val achievements = Achievements.getAchievements()
            val programSize = Achievements.config.client.getProgramSize()
            runOnUiThread {
                if (isFinishing || isDestroyed) return@runOnUiThread
                val heading = Achievements.config.visualSettings?.progressViewSettings?.text ?: ""
                list.addView(TextView(this).apply {
                    text = "$heading ${achievements.size}/$programSize".trim()
                    textSize = 20f
                })
                val dateFormat = DateFormat.getDateInstance()
                achievements.forEach {
                    list.addView(TextView(this).apply {
                        text = "W${it.week} D${it.day}: ${it.amount} ${it.exerciseName}, " +
                                dateFormat.format(Date(it.doneDate))
                        setPadding(0, 24, 0, 0)
                    })
                }
            }
        }.start()
    }
}
