/*
 * Lists a workout's exercises in a RecyclerView, with one ExerciseView per item inflated from
 * workout_list_item. A full bind hands the whole model to setWorkout. Any bind that carries a
 * payload only calls updateProgress, so callers get a cheap refresh by notifying with a payload.
 */
package com.cytelix.challenge.ui.workout

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cytelix.challenge.R
import com.cytelix.challenge.ui.base.BaseViewHolder
import com.cytelix.challenge.ui.exerciseview.ExerciseView
import com.cytelix.challenge.util.ExerciseViewModel

/**
 * The owner replaces this list wholesale and must call a notify method afterwards, because
 * assigning it does not refresh anything.
 */
class ExerciseRecyclerViewAdapter(
    var exerciseViewModels: ArrayList<ExerciseViewModel> = arrayListOf()
): RecyclerView.Adapter<ExerciseRecyclerViewAdapter.ExerciseViewHolder>() {

    class ExerciseViewHolder(parentViewGroup: ViewGroup, resourceId: Int):BaseViewHolder(parentViewGroup, resourceId) {
        val exerciseView: ExerciseView = itemView.findViewById(R.id.workoutCustomView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder {
        return ExerciseViewHolder(parent, R.layout.workout_list_item)
    }

    override fun getItemCount(): Int {
        return exerciseViewModels.size
    }

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
        holder.exerciseView.setWorkout(exerciseViewModels[position])
    }


    override fun onBindViewHolder(
        holder: ExerciseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the base implementation forwards to the two-argument onBindViewHolder,
        // which gives a full rebind.
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.exerciseView.updateProgress(exerciseViewModels[position])
        }
    }
}
