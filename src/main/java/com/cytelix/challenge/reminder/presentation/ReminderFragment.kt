/*
 * Runs the reminder settings screen: it wires the back button, alarm switch and AM/PM buttons,
 * asks the presenter to load its data, then checks notification permission. The presenter's show
 * callbacks build the weekday, hour and minute lists; hours and minutes sit in snapping lists
 * whose centred row is the selection, and the arrow buttons step that row by one. When the view is
 * destroyed with notifications enabled and all three lists built, the chosen days, hour and minute
 * are handed to createReminder. The adapters exist only after their show callbacks run, so every
 * read of them is guarded by that order.
 */
package com.cytelix.challenge.reminder.presentation

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.FragmentReminderBinding
import com.cytelix.challenge.notification.NotificationPermissionManager
import com.cytelix.challenge.reminder.entities.DayOfWeek
import com.cytelix.challenge.reminder.entities.DayTime
import com.cytelix.challenge.reminder.entities.Time
import com.cytelix.challenge.ui.base.BaseBackNavigationFragment
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class ReminderFragment : BaseBackNavigationFragment<ReminderContract.Presenter>(),
    ReminderContract.View, KoinComponent {
    private lateinit var binding: FragmentReminderBinding
    private lateinit var daysAdapter: RepeatOnDaysAdapter
    private lateinit var hoursAdapter: TimeAdapter
    private lateinit var minutesAdapter: TimeAdapter

    /**
     * parametersOf(this) hands this fragment to the injected presenter as its View.
     */
    override val presenter: ReminderContract.Presenter? by inject<ReminderContract.Presenter> { parametersOf(this) }

    /**
     * The same manager instance is given to rvHours and to findSnapView, so the snap lookup
     * measures the list that is actually shown.
     */
    private var hoursLinearLayoutManager = LinearLayoutManager(context)
    private var minutesLinearLayoutManager = LinearLayoutManager(context)
    /**
     * Each snap helper keeps one row settled in the centre; that row is what counts as the
     * selected hour or minute.
     */
    private var hoursSnapHelper: LinearSnapHelper = LinearSnapHelper()
    private var minutesSnapHelper: LinearSnapHelper = LinearSnapHelper()
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires
     * registration before the fragment starts.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (!isGranted) {
                // On denial a warning is shown, with a callback that leaves this screen.
                activity?.let { activity ->
                    NotificationPermissionManager.showNotificationsBlockedWarning(
                        activity,
                        getString(R.string.notification_permission_check_alert_title),
                        getString(R.string.notification_permission_check_alert_text_reminders)
                    ) {
                        findNavController().navigateUp()
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = FragmentReminderBinding.inflate(LayoutInflater.from(container?.context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners go on before data loads, so a setReminderStatus that changes the switch also
        // reports back through updateReminderStatus.
        setClickListeners()
        presenter?.initData()
        checkNotificationEnabled()
    }

    private fun checkNotificationEnabled() {
        // The null check lets a detached fragment skip the check quietly; requireActivity would
        // throw instead.
        if (activity != null) {
            val activity = requireActivity()

            if (!NotificationPermissionManager.isNotificationEnabled(activity)) {
                NotificationPermissionManager.launchPermission(
                    notificationPermissionLauncher,
                    activity,
                    activity.getString(R.string.notification_permission_check_alert_title),
                    activity.getString(R.string.notification_permission_check_alert_text_reminders)
                ) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Saving happens here, before super, while the binding and the snapped rows can still be read.
     */
    override fun onDestroyView() {
        activity?.let {
            if (NotificationPermissionManager.isNotificationEnabled(it)) {
                // The adapters are lateinit and set only by the show callbacks; if any list never
                // arrived, nothing is saved.
                if (::daysAdapter.isInitialized && ::minutesAdapter.isInitialized && ::hoursAdapter.isInitialized) {
                    presenter?.createReminder(
                        daysAdapter.dataSet.toList(),
                        getSelectedHour(),
                        getSelectedMinute()
                    )
                }
            }
        }
        super.onDestroyView()
    }

    private fun getSelectedMinute(): Time {
        // With no snapped row, the first minute entry is used.
        val minutePosition = getSelectedMinutePosition() ?: 0
        return minutesAdapter.dataSet[minutePosition]
    }

    private fun getSelectedHour(): Time {
        // With no snapped row, position 9 is used, so the hour list then needs at least ten
        // entries.
        val hourPosition = getSelectedHourPosition() ?: 9
        return hoursAdapter.dataSet[hourPosition]
    }

    private fun setClickListeners() {
        binding.imgViewBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.layoutAlarmStatus.switchAlarm.setOnCheckedChangeListener { _, isChecked ->
            presenter?.updateReminderStatus(isChecked)
        }

        // Both AM/PM buttons tell the presenter and restyle the pair in one step.
        binding.timeLayout.apply {
            timeAM.setOnClickListener {
                setCurrentDayTimeAM()
            }
            timePM.setOnClickListener {
                setCurrentDayTimePM()
            }
        }

    }

    override fun setReminderStatus(isAllowed: Boolean) {
        binding.layoutAlarmStatus.switchAlarm.isChecked = isAllowed
    }

    override fun showDaysOfWeek(days: List<DayOfWeek>) {
        // A fresh adapter replaces any earlier one; its dataSet is what onDestroyView passes to
        // createReminder.
        daysAdapter = RepeatOnDaysAdapter(days)
        binding.repeatOnDaysLayout.apply {
            rvDaysOfWeek.adapter = daysAdapter
        }
    }

    override fun showHours(hours: List<Time>) {
        hoursAdapter = TimeAdapter(hours)
        binding.timeLayout.apply {
            rvHours.layoutManager = hoursLinearLayoutManager
            rvHours.adapter = hoursAdapter
            hoursSnapHelper.attachToRecyclerView(rvHours)

            // Posting defers this until the rows have had a chance to be laid out, so a snap view
            // can exist when the presenter asks for the saved position and the arrows start
            // reading it.
            rvHours.post {
                presenter?.getSelectedHourPosition()
                setHourArrowClickListeners()
            }
        }
    }

    override fun showMinutes(minutes: List<Time>) {
        minutesAdapter = TimeAdapter(minutes)
        binding.timeLayout.apply {
            rvMinutes.layoutManager = minutesLinearLayoutManager
            rvMinutes.adapter = minutesAdapter
            minutesSnapHelper.attachToRecyclerView(rvMinutes)
            // Same deferral as for hours, for the same reason.
            rvMinutes.post {
                presenter?.getSelectedMinutePosition()
                setMinuteArrowClickListeners()
            }
        }
    }

    override fun showSelectedHour(position: Int) {
        // Scrolling moves the list; whichever row the snap helper then centres is what
        // getSelectedHour reads.
        binding.timeLayout.rvHours.smoothScrollToPosition(position)
    }

    override fun showSelectedMinute(position: Int) {
        binding.timeLayout.rvMinutes.smoothScrollToPosition(position)
    }

    override fun showSelectedDayTime(dayTime: DayTime) {
        // Any value other than PM is shown as AM.
        if (dayTime == DayTime.PM) {
            setCurrentDayTimePM()
        } else {
            setCurrentDayTimeAM()
        }
    }

    /**
     * Each arrow steps one row from the currently centred one and does nothing when no row is
     * centred or at an edge; with 12 entries at position 11, the down arrow is ignored.
     */
    private fun setMinuteArrowClickListeners() {
        binding.timeLayout.upArrowMinute.setOnClickListener {
            val currentPosition = getSelectedMinutePosition()
            if (currentPosition != null && currentPosition > 0) {
                // Move to the previous view
                showSelectedMinute(currentPosition - 1)
            }
        }

        binding.timeLayout.downArrowMinute.setOnClickListener {
            val currentPosition = getSelectedMinutePosition()
            if (currentPosition != null && currentPosition < minutesAdapter.dataSet.size - 1) {
                // Move to the next view
                showSelectedMinute(currentPosition + 1)
            }
        }
    }

    /**
     * Same stepping rule as the minute arrows, bounded by the hour list's size.
     */
    private fun setHourArrowClickListeners() {
        binding.timeLayout.upArrowHour.setOnClickListener {
            val currentPosition = getSelectedHourPosition()
            if (currentPosition != null && currentPosition > 0) {
                // Move to the previous view
                showSelectedHour(currentPosition - 1)
            }
        }

        binding.timeLayout.downArrowHour.setOnClickListener {
            val currentPosition = getSelectedHourPosition()
            if (currentPosition != null && currentPosition < hoursAdapter.dataSet.size - 1) {
                // Move to the next view
                showSelectedHour(currentPosition + 1)
            }
        }
    }

    /**
     * findSnapView picks the child nearest the centre; findContainingViewHolder maps it back to
     * its holder, giving null if nothing is centred or no holder is found.
     */
    private fun getSelectedHourPosition(): Int? {
        // Get the center view
        val centerView = hoursSnapHelper.findSnapView(hoursLinearLayoutManager)
        centerView?.let {
            // Get the position of the center view
            return binding.timeLayout.rvHours.findContainingViewHolder(it)?.adapterPosition
        }
        return null
    }

    private fun getSelectedMinutePosition(): Int? {
        // Get the center view
        val centerView = minutesSnapHelper.findSnapView(minutesLinearLayoutManager)
        centerView?.let {
            // Get the position of the center view
            return binding.timeLayout.rvMinutes.findContainingViewHolder(it)?.adapterPosition
        }
        return null
    }

    private fun setCurrentDayTimeAM() {
        // The presenter is told first, so a showSelectedDayTime from the presenter also sends the
        // same value straight back through updateSelectedDayTime.
        presenter?.updateSelectedDayTime(DayTime.AM)
        binding.timeLayout.timeAM.apply {
            background = getDrawableResource(R.drawable.reminder_rounded_border_color)
            setTextColor(Color.WHITE)
        }
        binding.timeLayout.timePM.apply {
            background = getDrawableResource(R.drawable.reminder_rounded_border_white)
            // The button's own context is used here, so this line does not depend on the fragment
            // being attached.
            setTextColor(ContextCompat.getColor(context, R.color.reminder_time_color))
        }
    }

    private fun setCurrentDayTimePM() {
        presenter?.updateSelectedDayTime(DayTime.PM)
        binding.timeLayout.timePM.apply {
            background = getDrawableResource(R.drawable.reminder_rounded_border_color)
            setTextColor(Color.WHITE)
        }
        binding.timeLayout.timeAM.apply {
            background = getDrawableResource(R.drawable.reminder_rounded_border_white)
            setTextColor(ContextCompat.getColor(context, R.color.reminder_time_color))
        }
    }

    /**
     * Returns null when the fragment has no context, and assigning that null clears the button's
     * background.
     */
    private fun getDrawableResource(id: Int): Drawable? {
        context?.let {
            return ContextCompat.getDrawable(it, id)
        }
        return null
    }
}
