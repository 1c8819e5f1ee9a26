/*
 * Shows one row per entry in items, each row inflated from dashboard_list_item through
 * BaseViewHolder. onBindViewHolder takes the entry at the given position and hands it to
 * WorkoutViewHolder.bind, together with the adapter-wide maxExerciseToPerform. bind copies the
 * entry's icons, backgrounds, percentage values, texts and visibility onto the row's views. It
 * also routes clicks on the percentage view and on the incomplete view to the entry's own
 * callback. Reassigning items or maxExerciseToPerform does not by itself redraw rows that are
 * already bound.
 */
package com.cytelix.challenge.ui.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseViewHolder
import com.cytelix.challenge.ui.percentageview.PercentageCustomView
import com.cytelix.challenge.util.DashboardWorkoutViewModel

/**
 * Both constructor values have defaults, so the adapter starts with no rows and a maximum of 0
 * until the caller supplies data.
 */
class DashboardRecyclerViewAdapter constructor(
    var items: ArrayList<DashboardWorkoutViewModel> = ArrayList(),
    var maxExerciseToPerform: Int = 0
) :
    RecyclerView.Adapter<DashboardRecyclerViewAdapter.WorkoutViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutViewHolder {
        // viewType is ignored, so every row uses the same layout and the same holder type.
        return WorkoutViewHolder(parent, R.layout.dashboard_list_item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: WorkoutViewHolder, position: Int) {
        val workout = items[position]
        // Every row receives the same maximum, so all percentage views are scaled against one
        // shared value rather than a per-workout one.
        holder.bind(workout, maxExerciseToPerform)
    }

    class WorkoutViewHolder(
        parentViewGroup: ViewGroup,
        resourceId: Int
    ) : BaseViewHolder(parentViewGroup, resourceId) {

        /**
         * Views are looked up once when the holder is created and then reused each time a recycled
         * holder is bound again.
         */
        private val statusImageView: ImageView = itemView.findViewById(R.id.statusImageView)
        private val percentageLinearLayout: LinearLayout =
            itemView.findViewById(R.id.percentageLinearLayout)
        private val percentageCustomView: PercentageCustomView =
            itemView.findViewById(R.id.percentageCustomView)
        private val doneDateTextView: TextView = itemView.findViewById(R.id.doneDateTextView)
        private val intervalsTextView: TextView = itemView.findViewById(R.id.intervalsTextView)
        private val incompleteView: View = itemView.findViewById(R.id.incompleteView)


        fun bind(
            workout: DashboardWorkoutViewModel,
            maxExerciseToPerform: Int
        ) {
            statusImageView.setBackgroundResource(workout.statusIconBackground)
            statusImageView.setImageResource(workout.statusIcon)
            percentageLinearLayout.setBackgroundResource(workout.background)
            percentageCustomView.setMax(maxExerciseToPerform)
            percentageCustomView.setPercentage(workout.percentage)
            percentageCustomView.setPercentageColor(workout.percentageColor)
            percentageCustomView.setName(workout.title)
            doneDateTextView.text = workout.doneDate
            intervalsTextView.text = workout.intervals
            // incomplete is assigned straight to visibility, so it must hold one of View's
            // visibility constants rather than a flag.
            incompleteView.visibility = workout.incomplete

            // Setting a listener replaces the previous one, so a recycled holder always reports
            // the workout it was most recently bound to.
            percentageCustomView.setOnClickListener {
                workout.workoutClickListener.invoke(workout)
            }

            incompleteView.setOnClickListener {
                workout.workoutClickListener.invoke(workout)
            }
        }
    }
}
