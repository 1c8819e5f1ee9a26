/*
 * Shows the workout list and exercise totals, and passes taps on to the presenter. Once the view
 * exists, onViewCreated sets up the RecyclerView and asks the presenter to load. The presenter
 * then calls back showWorkouts and setDashboardCounter with the results. A tap on a workout
 * reaches the presenter, which answers with openWorkoutScreen or showSkipAlertDialog, and
 * confirming the dialog calls onWorkoutSkipped. showSkipAlertDialog and onDestroyView share the
 * dialog reference and its flag.
 */
package com.cytelix.challenge.ui.dashboard

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.FragmentDashboardBinding
import com.cytelix.challenge.ui.base.BaseFragment
import com.cytelix.challenge.util.DashboardWorkoutViewModel
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class DashboardFragment : BaseFragment<DashboardContract.Presenter>(), DashboardContract.View {
    private val TAG = DashboardFragment::class.java.canonicalName
    /**
     * Koin builds the presenter with this fragment as its constructor parameter, so the
     * presenter's view callbacks land here.
     */
    override val presenter : DashboardContract.Presenter by inject { parametersOf(this) }

    private val dashboardRecyclerViewAdapter = DashboardRecyclerViewAdapter()
    private var alertDialog: AlertDialog? = null
    private var isShowingAlertDialog = false
    /**
     * Assigned in onCreateView; showWorkouts and setDashboardCounter use it, so they depend on the
     * view having been created.
     */
    private lateinit var binding: FragmentDashboardBinding

    companion object{
        /**
         * Bundle key under which openWorkoutScreen passes the workout id.
         */
        const val ID = "id"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.i(TAG, "Dashboard started")
        binding = FragmentDashboardBinding.inflate(LayoutInflater.from(container?.context), container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and adapter are set before readWorkouts, so the list is ready when
        // the presenter's results arrive.
        binding.dashboardRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.dashboardRecyclerView.adapter = dashboardRecyclerViewAdapter
        presenter.readWorkouts()
    }

    override fun showWorkouts(dashboardWorkouts: ArrayList<DashboardWorkoutViewModel>, currentPosition:Int, maxExerciseToPerform: Int) {
        Log.i(TAG, "Show Workouts")
        // The whole list is replaced, so notifyDataSetChanged rebinds every row; scrolling comes
        // after so the target position exists in the new data.
        dashboardRecyclerViewAdapter.items = dashboardWorkouts
        dashboardRecyclerViewAdapter.maxExerciseToPerform = maxExerciseToPerform
        dashboardRecyclerViewAdapter.notifyDataSetChanged()
        binding.dashboardRecyclerView.scrollToPosition(currentPosition)
    }


    override fun openWorkoutScreen(workoutId: Int) {
        Log.i(TAG, "Open Workout Screen")
        val bundle = Bundle()
        bundle.putInt(ID, workoutId)
        findNavController().navigate(R.id.action_dashboardFragment_to_workoutFragment, bundle)
    }

    override fun showSkipAlertDialog(message:String, dashboardWorkoutViewModel: DashboardWorkoutViewModel) {
        Log.i(TAG, "Show skip AlertDialog")
        // Repeated taps must not stack a second dialog. The flag is cleared from the positive or
        // negative callback, or when the view goes.
        if (!isShowingAlertDialog) {
            // With no attached context the dialog is null, the flag stays false and nothing is
            // shown.
            alertDialog = context?.let { context ->
                DialogFactory.createAlertDialog(context, message, object : DialogListener {
                    override fun onPositiveResult() {
                        isShowingAlertDialog = false
                        presenter.onWorkoutSkipped(dashboardWorkoutViewModel)
                    }

                    override fun onNegativeResult() {
                        isShowingAlertDialog = false
                    }
                })
            }
            alertDialog?.let {
                isShowingAlertDialog = true
                it.show()
            }
        }
    }


    override fun onDestroyView() {
        // Dismisses a dialog left open and resets the flag so a recreated view can show the dialog
        // again.
        alertDialog?.dismiss()
        isShowingAlertDialog = false
        super.onDestroyView()
    }

    override fun setDashboardCounter(allExercise:Int,performedExercises:Int) {
        binding.totalPushupsPerformedValueTextView.text = allExercise.toString()
        binding.pushupsPerformedValueTextView.text = performedExercises.toString()
    }
}
