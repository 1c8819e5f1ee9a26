/*
 * Renders a workout's award as a JPEG and returns a content Uri for it: a detached share layout is
 * filled from the view model, drawn onto a bitmap, then written to one fixed file and wrapped by
 * FileProvider. Each call overwrites that file, so earlier Uris show the newest image.
 */
package com.cytelix.challenge.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider

import com.cytelix.challenge.R

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class AwardImageFactory(val context: Context) {

  fun getAwardImageUrl(workout: FinishWorkoutViewModel): Uri {

    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Inflated with no parent, so the view is never attached to a window and must be measured and
    // laid out by hand before drawing.
    val itemView = inflater.inflate(R.layout.layout_share_image, null)
    val constraintLayout = itemView.findViewById<ConstraintLayout>(R.id.shareImageConstraintLayout)
    itemView.findViewById<TextView>(R.id.messageTextView).text = workout.shareMessage
    itemView.findViewById<TextView>(R.id.awardNameTextView).text = workout.achievedAwardName
    itemView.findViewById<TextView>(R.id.dateTextView).text = workout.doneDate
    itemView.findViewById<ImageView>(R.id.iconImageView).setImageResource(workout.award)
    return saveBitmap(getAwardBitmap(constraintLayout))
  }

  private fun getAwardBitmap(layout: ViewGroup): Bitmap {
    // UNSPECIFIED lets the layout take its own content size, so the bitmap size follows the texts
    // and icon.
    layout.measure(
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
    layout.buildDrawingCache(true)
    val returnedBitmap = Bitmap.createBitmap(
      layout.measuredWidth, layout.measuredHeight,
      Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(returnedBitmap)
    layout.draw(canvas)
    return returnedBitmap
  }

  private fun saveBitmap(bitmap: Bitmap): Uri {
    var out: OutputStream? = null
    val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_SCREENSHOTS)
    val imageLocation = File(storageDir, "screenshot.jpg")
    try {
      out = FileOutputStream(imageLocation)
      bitmap.compress(
        Bitmap.CompressFormat.JPEG,
        100, out
      )
      out.flush()
      out.close()
    } catch (e: Exception) {
      // A write failure is only logged; the Uri for the file location is still returned.
      e.printStackTrace()
    }
    return FileProvider.getUriForFile(
      context,
      "com.cytelix.challenge.pullups.provider",
      imageLocation
    )
  }
}
