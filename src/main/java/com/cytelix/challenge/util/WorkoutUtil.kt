/*
 * Reads the workout programme out of an XML resource into Workout objects, and splits the
 * comma-separated interval text of a workout into its sets. readWorkouts walks the parser once
 * from start to end and builds one Workout per matching start tag. calculatePercentage trims and
 * adds the sets that getWorkoutExercises splits, so "10, 12" gives 22, while an empty text or a
 * trailing comma leaves an empty part that throws NumberFormatException.
 */
package com.cytelix.challenge.util

import android.content.Context
import com.cytelix.challenge.R
import com.cytelix.challenge.database.Workout
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * The programme file (res/xml/workouts.xml) and its interval texts: reps per set, comma separated.
 */
class WorkoutUtil(private val context: Context) {

    /**
     * One Workout per <workout> row, in file order, none of them done yet.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun readWorkouts(): ArrayList<Workout> {
        val workouts = ArrayList<Workout>()
        val parser = context.resources.getXml(R.xml.workouts)
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // Only <workout> start tags become rows; end tags, text and other elements are
                // skipped.
                if (parser.eventType != XmlPullParser.START_TAG || parser.name != "workout") continue
                // A missing or non-numeric status, week, day or rest attribute throws here, so one
                // bad row fails the whole read.
                val status = parser.getAttributeValue(null, "status").toInt()
                // The last argument is 0 when the file's status equals
                // AppConfig.WORKOUT_INCOMPLETE and 1 for any other status.
                workouts.add(
                    Workout(
                        status,
                        parser.getAttributeValue(null, "week").toInt(),
                        parser.getAttributeValue(null, "day").toInt(),
                        parser.getAttributeValue(null, "interval"),
                        "",
                        parser.getAttributeValue(null, "award"),
                        parser.getAttributeValue(null, "award_name"),
                        AppConfig.APP_TYPE_PUSHUPS,
                        parser.getAttributeValue(null, "rest").toDouble(),
                        if (status == AppConfig.WORKOUT_INCOMPLETE) 0 else 1
                    )
                )
            }
        } finally {
            // Closing in finally releases the resource parser even when a row throws halfway
            // through.
            parser.close()
        }
        return workouts
    }

    /**
     * The reps of all sets together: "10,12,15" gives 37.
     */
    fun calculatePercentage(interval: String): Int = getWorkoutExercises(interval).sumOf { it.toInt() }

    /**
     * The reps of each set: "10,12,15" gives ["10", "12", "15"].
     */
    fun getWorkoutExercises(interval: String): List<String> = interval.split(",").map { it.trim() }
}
