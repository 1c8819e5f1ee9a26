package com.cytelix.challenge.ui.consentmanagement

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.cytelix.challenge.R
import com.cytelix.challenge.databinding.FragmentConsentManagementBinding
import com.cytelix.challenge.flurry.FlurryEventManager
import com.cytelix.challenge.ui.base.BaseBackNavigationFragment
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

/**
 * Shows the consent options from the presenter in a vertical RecyclerView and forwards row
 * callbacks from the adapter to the presenter. The presenter answers through the View methods,
 * refreshing single rows or switching Crashlytics, Analytics, Performance and Flurry collection on
 * or off. The three buttons either accept everything or decline whatever is still unaccepted, and
 * then leave the screen. Terms links open in an external app only after the user confirms a
 * redirect dialog, and a flag keeps that dialog from being opened twice.
 */
class ConsentManagementFragment :
    BaseBackNavigationFragment<ConsentManagementContract.Presenter>(),
    ConsentManagementContract.View, KoinComponent {

    /**
     * Koin builds the presenter with this fragment as its view; the nullable type means each
     * presenter call is written with ?. and is skipped when no presenter is set.
     */
    override val presenter: ConsentManagementContract.Presenter? by inject {
        parametersOf(this)
    }
    private val resourceProvider: ResourceProvider by inject()
    private val TAG = ConsentManagementFragment::class.java.canonicalName
    private lateinit var binding: FragmentConsentManagementBinding

    /**
     * Set only after a dialog is actually shown, and cleared by either dialog button or by
     * onDestroyView, so repeated link taps do not stack dialogs.
     */
    private var isShowingAlertDialog: Boolean = false
    private var alertDialog: AlertDialog? = null
    /**
     * Assigned in setupRecyclerView during onViewCreated; if the presenter calls notifyItemChanged
     * before that, the lateinit access throws.
     */
    private lateinit var optionsAdapter: ConsentManagementOptionsAdapter

    /**
     * {@inheritDoc}
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The root is not attached here because the fragment machinery adds the returned view to
        // the container.
        binding = FragmentConsentManagementBinding.inflate(
            LayoutInflater.from(container?.context),
            container,
            false
        )
        return binding.root
    }

    /**
     * {@inheritDoc}
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        initializeViews()
    }

    private fun initializeViews() {
        binding.acceptAllAndContinueTextView.setOnClickListener {
            presenter?.acceptAll()
            navigateUp()
        }

        // Continue and the close icon behave the same: every item not yet accepted is declined
        // before the screen is left.
        binding.continueTextView.setOnClickListener {
            presenter?.declineUnaccepted()
            navigateUp()
        }

        binding.closeConsentImageView.setOnClickListener {
            presenter?.declineUnaccepted()
            navigateUp()
        }
    }

    private fun navigateUp(){
        findNavController().navigateUp()
    }

    private fun setupRecyclerView() {

        // When there is no presenter, the list falls back to empty, so the screen shows no rows
        // instead of failing.
        val consentListItems = presenter?.getConsentListItems() ?: arrayListOf()

        binding.consentRecyclerView.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false)
        optionsAdapter = ConsentManagementOptionsAdapter(consentListItems,
            object : ConsentManagementOptionsAdapter.ConsentManagementItemListener {
                override fun onItemSelected(position: Int) {
                    presenter?.onItemSelected(position)
                }

                override fun onItemAccepted(position: Int, value: Boolean) {
                    presenter?.onItemAccepted(position, value)
                }

                // The position is ignored; only the URL is needed to build the confirmation
                // dialog.
                override fun showTermsUrl(position: Int, url: String) {
                    showTerms(url)
                }
            })
        binding.consentRecyclerView.adapter = optionsAdapter
    }

    override fun onDestroyView() {
        // Dismissing here keeps an open dialog from outliving the view, and resetting the flag
        // lets a recreated view show the dialog again.
        alertDialog?.dismiss()
        isShowingAlertDialog = false
        super.onDestroyView()
    }

    override fun notifyItemChanged(position: Int) {
        optionsAdapter.notifyItemChanged(position)
    }

    override fun enableCrashlytics(enable: Boolean) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enable)
    }

    override fun enableAnalytics(enable: Boolean) {
        // Analytics needs a context, so when the fragment is detached the consent change is
        // silently not applied.
        context?.let {
            FirebaseAnalytics.getInstance(it).setAnalyticsCollectionEnabled(enable)
        }
    }

    override fun enablePerformance(enable: Boolean) {
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(enable)
    }

    override fun enableFlurry(enable: Boolean) {
        // Only true triggers anything: Flurry is initialised, while false makes no call, so Flurry
        // is not switched off from here.
        if (enable){
            context?.let {
                FlurryEventManager.init(it)
            }
        }
    }

    /**
     *  Called to show the terms url
     *
     *  @param termsUrl - Url to open after the user confirms the redirect
     */
    private fun showTerms(termsUrl: String) {
        // The message is text 1, a space, the app name, a space and text 2.
        var message: String = resourceProvider.getString(R.string.redirecting_alert_dialog_text_1)
            .plus(" ")
            .plus(resourceProvider.getString(R.string.app_name))
            .plus(" ")
            .plus(resourceProvider.getString(R.string.redirecting_alert_dialog_text_2))
        if (!isShowingAlertDialog) {
            // Without a context no dialog is created, alertDialog stays null and the flag stays
            // false.
            alertDialog = context?.let { context ->
                DialogFactory.createAlertDialog(
                    context, message, object : DialogListener {
                        override fun onPositiveResult() {
                            isShowingAlertDialog = false
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(termsUrl)
                            // A chooser lets the user pick which app opens the terms URL.
                            val intentChooser = Intent.createChooser(intent, "Open with...")
                            context.startActivity(intentChooser)
                        }

                        override fun onNegativeResult() {
                            isShowingAlertDialog = false
                        }
                    })
            }
            if (alertDialog != null) {
                isShowingAlertDialog = true
                alertDialog?.show()
            }
        }
    }
}
