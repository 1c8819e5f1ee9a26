/*
 * Abstract base activity that gives subclasses a Google-to-Firebase login flow driven by dialogs.
 * signIn asks for confirmation, and the positive button launches the Google picker while a
 * progress dialog is shown. onActivityResult sends the RC_SIGN_IN result to onGoogleLoginResult,
 * which trades the Google ID token for a Firebase credential. Success is reported through
 * googleLoginStateListener, while each failure shows an info dialog and then calls onLoginFailed.
 * The isShowingAlertDialog flag allows only one alert at a time, and any request made while one is
 * showing is dropped. signOut asks for confirmation before ending the Firebase, Google and
 * Achievements sessions.
 */
package com.cytelix.challenge.ui.subscription.authentication

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.cytelix.achievements.api.Achievements
import com.cytelix.challenge.R
import com.cytelix.challenge.util.ResourceProvider
import com.cytelix.challenge.util.dialog.DialogFactory
import com.cytelix.challenge.util.dialog.DialogListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

abstract class FirebaseGoogleLoginActivity : AppCompatActivity(), KoinComponent {
    /**
     * Callbacks for the outcome of the login flow. onLoginFailed also fires when the user cancels
     * the confirmation dialog.
     */
    interface GoogleLoginStateListener {
        fun onLoginSuccess()
        fun onLoginFailed()
    }
    companion object {
        /**
         * Request code used to recognise the Google picker result in onActivityResult.
         */
        private const val RC_SIGN_IN = 123
    }

    protected val firebaseAuth = FirebaseAuth.getInstance()
    protected val resourceProvider: ResourceProvider by inject()

    /**
     * signIn replaces this only when it is given a non-null listener, so a null argument keeps the
     * earlier one.
     */
    protected open var googleLoginStateListener: GoogleLoginStateListener? = null

    private var googleLoginLoading : ProgressDialog? = null
    private var alertDialog: AlertDialog? = null
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Set only when a dialog is actually shown, and cleared by either dialog button. While it is
     * true, both dialog methods return without doing anything.
     */
    private var isShowingAlertDialog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initGoogleClient()
    }

    /**
     * Clearing the listener stops Firebase callbacks that finish after destruction from reaching
     * the subclass. Dismissing the dialogs keeps them from outliving the window.
     */
    override fun onDestroy() {
        super.onDestroy()
        googleLoginStateListener = null
        alertDialog?.dismiss()
        googleLoginLoading?.dismiss()
    }

    protected fun getCurrentUserUid() = firebaseAuth.currentUser?.uid

    protected fun isUserLogged(): Boolean = firebaseAuth.currentUser != null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            onGoogleLoginResult(data)
        }
    }

    fun signIn(
        title: String,
        message: String,
        googleLoginStateListener: GoogleLoginStateListener? = null
    ) {
        // Replaces the listener only when a new one is supplied.
        if (googleLoginStateListener != null) {
            this.googleLoginStateListener = googleLoginStateListener
        }

        displayActionDialog(
            title,
            message,
            resourceProvider.getString(R.string.text_log_in),
            {
                startGoogleLogin()
            },
            {
                // Cancelling the confirmation counts as a failed login for the listener.
                this.googleLoginStateListener?.onLoginFailed()
            })
    }

    fun signOut(title: String = "") {
        val user = firebaseAuth.currentUser
        // With no signed-in user, the message shows an empty email between the two text parts.
        val email = user?.email ?: ""

        displayActionDialog(
            title,
            resourceProvider.getString(R.string.text_logged_in_state_descripti_1)
                    + " "
                    + email
                    + " "
                    + resourceProvider.getString(R.string.text_logged_in_state_descripti_2),
            resourceProvider.getString(R.string.text_log_out),
            {
                signOutInternal()
            })
    }

    fun displayInfoDialog(
        message: String,
        completedListener: (() -> Unit)? = null
    ) {
        // A call made while another alert is open is ignored, so its completedListener never runs.
        if (isShowingAlertDialog) {
            return
        }

        alertDialog = DialogFactory.createSimpleAlertDialog(
            this,
            message,
            object : DialogListener {
                // Both buttons clear the flag and run the same completion callback.
                override fun onPositiveResult() {
                    isShowingAlertDialog = false
                    completedListener?.let { it() }
                }

                override fun onNegativeResult() {
                    isShowingAlertDialog = false
                    completedListener?.let { it() }
                }
            }
        )

        displayDialogInternal()
    }

    fun displayActionDialog(
        title: String = "",
        message: String,
        positiveText: String,
        onPositiveButtonClicked: () -> Unit,
        onNegativeButtonClicked: (() -> Unit)? = null
    ) {
        if (isShowingAlertDialog) {
            return
        }

        alertDialog = DialogFactory.createAlertDialogWithTitleAndButtons(
            this,
            title,
            message,
            positiveText,
            resourceProvider.getString(R.string.text_cancel),
            object : DialogListener {
                override fun onPositiveResult() {
                    isShowingAlertDialog = false
                    onPositiveButtonClicked()
                }

                override fun onNegativeResult() {
                    isShowingAlertDialog = false
                    onNegativeButtonClicked?.let { it() }
                }
            }
        )

        displayDialogInternal()
    }

    private fun displayDialogInternal() {
        // The dialog is not shown while the activity is finishing, and in that case the flag stays
        // false.
        if (alertDialog != null && !isFinishing) {
            isShowingAlertDialog = true
            alertDialog?.show()
        }
    }

    /**
     * Called from onCreate. Because googleSignInClient is lateinit, calling startGoogleLogin or
     * signing out before onCreate would throw.
     */
    private fun initGoogleClient() {
        val googleSignInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(resourceProvider.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
    }

    fun startGoogleLogin() {
        Timber.i("Starting Google login...")
        // The progress dialog stays up until onGoogleLoginResult hides it.
        showLoginProgressBar()
        val signInIntent = googleSignInClient.signInIntent
        this.startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    private fun onGoogleLoginResult(data: Intent?) {
        try {
            // The progress dialog is hidden before the result is parsed, so it closes on both the
            // success path and the ApiException path.
            hideLoginProgressBar()
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            val account = task.getResult(ApiException::class.java)
            // A null ID token skips Firebase, so neither listener callback fires and no dialog
            // appears.
            account.idToken?.let { token ->
                Timber.i("Google login success.")
                startFirebaseAuthWithGoogle(token)
            }
        } catch (e: ApiException) {
            Timber.e("Google login failed! Exception: $e.")
            onGoogleLoginFailed()
        }
    }

    private fun startFirebaseAuthWithGoogle(token: String) {
        val credential = GoogleAuthProvider.getCredential(token, null)
        val task = firebaseAuth.signInWithCredential(credential)

        // Success goes straight to the listener. A failure first shows the info dialog, and
        // onLoginFailed only runs after the user dismisses it.
        task.addOnSuccessListener { result ->
            Timber.i("Firebase Google login success.")
            googleLoginStateListener?.onLoginSuccess()
        }.addOnFailureListener { exception ->
            Timber.e("Firebase Google login failed! Exception: $exception")
            onGoogleLoginFailed()
        }
    }

    /**
     * The listener is called from the dialog callback. If another alert is already open,
     * displayInfoDialog returns early and onLoginFailed is never called.
     */
    private fun onGoogleLoginFailed() {
        displayInfoDialog(
            resourceProvider.getString(R.string.text_google_sing_in_failed),
            {
                googleLoginStateListener?.onLoginFailed()
            }
        )
    }

    private fun signOutInternal() {
        firebaseAuth.signOut()
        googleSignInClient.signOut()
        Achievements.googleLogout()
        // The confirmation is shown with no completion callback.
        displayInfoDialog(resourceProvider.getString(R.string.alert_logged_out_successfully))
    }

    private fun showLoginProgressBar() {
        // Created lazily once and reused for every later login attempt.
        if (googleLoginLoading == null) {
            googleLoginLoading = createProgressDialog()
        }
        googleLoginLoading?.show()
    }

    private fun hideLoginProgressBar() {
        googleLoginLoading?.dismiss()
    }

    private fun createProgressDialog(): ProgressDialog {
        // Making it non-cancelable stops the user from dismissing the overlay while the Google
        // picker result is pending.
        return ProgressDialog(this, R.style.TransparentProgressDialog).apply {
            setCancelable(false)
            setContentView(R.layout.layout_progress_dialog)
        }
    }
}
