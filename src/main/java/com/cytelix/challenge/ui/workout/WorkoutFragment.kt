/*
 * Runs the active-workout screen as the View half of the workout contract, with Koin injecting a
 * presenter that receives this fragment as a parameter. When the view is created, it reads the
 * workout id, asks the presenter to load it and publishes it to WorkoutActiveStateManager. The
 * presenter then calls back into showWorkout and the progress and status methods that drive the
 * exercise list. Back presses, the end button and a close request from the state manager all route
 * to the presenter's endWorkout, and destroying the fragment resets the shared active id.
 */
package com.cytelix.challenge.ui.workout

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.FragmentWorkoutBinding
import com.cytelix.challenge.ui.base.BaseFragment
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.WorkoutViewModel
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class WorkoutFragment : BaseFragment<WorkoutContract.Presenter>(),
    WorkoutContract.View {

    //region Variables
    private val TAG = WorkoutFragment::class.java.canonicalName
    private lateinit var binding: FragmentWorkoutBinding
    override val presenter: WorkoutContract.Presenter? by inject { parametersOf(this) }
    private val resourceProvider: ResourceProvider by inject()
    private val adapter = ExerciseRecyclerViewAdapter()
    private var workoutId: Int? = null
    //endregion

    //region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorkoutBinding.inflate(LayoutInflater.from(container?.context), container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner and enabled from the start, so while
        // this fragment lives, back presses ask the presenter to end the workout instead of
        // popping the stack.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter?.endWorkout()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "Workout started")
        getWorkoutId()
        setRecyclerView()
        binding.endButton.setOnClickListener {
            presenter?.endWorkout()
        }
        binding.doneButton.setOnClickListener {
            presenter?.doneWorkout()
        }
        WorkoutActiveStateManager.getWorkoutActiveActionLiveData().observe(viewLifecycleOwner) {
            // Only the request value triggers the warning; the confirmed and reset values that
            // later pass through this observer are ignored.
            if(it == WorkoutActiveStateManager.REQUEST_CLOSE_WORKOUT){
                presenter?.endWorkout(resourceProvider.getString(R.string.warning_end_workout_info_dialog))
            }
        }
    }

    override fun onDestroy() {
        // Clears the active id so getWorkoutActiveId returns null once this screen is gone.
        WorkoutActiveStateManager.resetWorkoutActiveState()
        super.onDestroy()
    }
    //endregion Lifecycle

    //region BindView
    /**
     * Extra methods for initialization
     */
    private fun getWorkoutId(){
        // This is null only when the fragment has no arguments; if a bundle lacks the key, getInt
        // yields 0 and that id is loaded.
        workoutId = arguments?.getInt("id")
        if(workoutId == null) {
            navigateBackToDashboardScreen()
            return
        }
        presenter?.readWorkout(workoutId!!)
        WorkoutActiveStateManager.setWorkoutActiveState(workoutId!!)
    }
    private fun setRecyclerView(){
        binding.workoutRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.workoutRecyclerView.adapter = adapter
    }
    //endregion

    //region WorkoutContract.View
    override fun showWorkout(workoutViewModel: WorkoutViewModel) {
        Log.i(TAG, "Show workout : $workoutViewModel")
        val of = resourceProvider.getString(R.string.of)
        binding.titleTextView.setText(workoutViewModel.title)
        binding.completedExerciseCounter.totalExercisesTextView.setText("$of ${workoutViewModel.totalExercises}")
        // The bar's maximum equals the exercise count, so values from setCompletedProgress fill it
        // proportionally; for example, 3 of 6 shows half.
        binding.completedExerciseCounter.progressBar.max = workoutViewModel.totalExercises
        setCompletedProgress(0)
        adapter.exerciseViewModels = workoutViewModel.exerciseViewModels
        adapter.notifyDataSetChanged()
    }


    override fun exerciseProgressChanged(position: Int) {
        // A non-empty payload makes the adapter call updateProgress rather than a full setWorkout
        // rebind.
        adapter.notifyItemChanged(position, "")
    }

    override fun changeExerciseStatus(position: Int, status: Int) {
        // Changes the shared model in place, then notifies without a payload so the row is fully
        // rebound with the new status.
        adapter.exerciseViewModels[position].status = status
        adapter.notifyItemChanged(position)
        binding.workoutRecyclerView.scrollToPosition(position)
    }

    override fun setCompletedProgress(value: Int) {
        binding.completedExerciseCounter.completedExercisesTextView.setText(value.toString())
        binding.completedExerciseCounter.progressBar.progress = value
    }

    override fun showFinishScreen() {
        Log.i(TAG, "Open Finish Screen")
        val bundle = Bundle()
        workoutId?.let {
            bundle.putInt("id", it)
        }
        findNavController().navigate(R.id.action_workoutFragment_to_finishFragment, bundle)
    }

    override fun navigateBackToDashboardScreen() {
        // Leaving the screen confirms a pending close, so the action stream moves from request to
        // confirmed only when a request is outstanding.
        findNavController().navigateUp()
        WorkoutActiveStateManager.confirmCloseWorkout()
    }

    override fun showAlertDialog(message: String, listener: DialogListener){
        context?.let{
            DialogFactory.createAlertDialog(
                it,
                message,
                listener
            )?.show()
        }
    }
    //endregion
}
