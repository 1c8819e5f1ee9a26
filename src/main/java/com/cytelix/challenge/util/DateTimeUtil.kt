/*
 * Converts epoch-millisecond strings to formatted dates and second counts to mm:ss timers.
 */
package com.cytelix.challenge.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateTimeUtil {
    /**
     * Dates are stored as epoch milliseconds in a String, which convertMillisToDate reads back.
     */
    fun currentDate(): String {
        return System.currentTimeMillis().toString()
    }

    /**
     * Empty input gives an empty string and non-numeric input comes back unchanged; the device's
     * default time zone applies, so "0" gives 01/01/1970 under UTC.
     */
    fun convertMillisToDate(dateMillis: String): String {
        return if (dateMillis.isNotEmpty())
            try {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = dateMillis.toLong()
                val sdf = SimpleDateFormat(Format.DATE.value, Locale.ENGLISH)
                val dateValue = sdf.format(calendar.time)
                if (dateValue != null)
                    dateValue
                else
                    dateMillis
            } catch (exception: ParseException) {
                dateMillis
            } catch (exception: NumberFormatException) {
                dateMillis
            }
        else
            ""
    }

    enum class Format(
        val value: String
    ) {
        DATE_TIME("MM/dd/yyyy hh:mm:ss"),
        DATE("MM/dd/yyyy");
    }

    /**
     * Splits seconds into whole minutes and leftover seconds, e.g. 125 gives "02:05"; minutes
     * never roll into hours, so 3600 gives "60:00".
     */
    fun convertSecondToString(time: Int): String {
        return String.format(
            "%02d:%02d",
            TimeUnit.SECONDS.toMinutes(time.toLong()),
            TimeUnit.SECONDS.toSeconds(time.toLong()) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.SECONDS.toMinutes(
                    time.toLong()
                )
            )
        )
    }
}
