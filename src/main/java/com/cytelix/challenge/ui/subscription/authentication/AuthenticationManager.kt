/*
 * Connects Google Sign-In to Firebase Auth for a caller that owns an Activity. signIn stores the
 * completion listener and starts the Google account picker. The caller must then pass the returned
 * Intent to handleActivityResult. That method reads the Google account, trades its ID token for a
 * Firebase credential and also hands the token to Achievements. The stored listener receives true
 * or false once Firebase finishes or Google sign-in fails. signOut ends the Firebase, Google
 * client and Achievements sessions together.
 */
package com.cytelix.challenge.ui.subscription.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.cytelix.achievements.api.Achievements
import com.cytelix.challenge.R
import com.cytelix.challenge.util.ResourceProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AuthenticationManager(
    val context: Context
) : KoinComponent {
    private val TAG =
        AuthenticationManager::class.java.canonicalName
    private val resourceProvider: ResourceProvider by inject()

    /**
     * Requesting the ID token for the web client id is what makes account.idToken available later,
     * and the Firebase credential needs that token.
     */
    private val googleSignInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(
        GoogleSignInOptions.DEFAULT_SIGN_IN
    )
        .requestIdToken(resourceProvider.getString(R.string.default_web_client_id))
        .requestEmail()
        .build()

    /**
     * Each signIn call replaces this listener, so only the most recent caller hears the outcome.
     * It stays null until the first signIn.
     */
    private var completedListener: ((isSuccess: Boolean) -> Unit)? = null
    /**
     * Property initializers run top to bottom, so googleSignInOptions above must already be built
     * when this client is created.
     */
    private val googleSignInClient: GoogleSignInClient =
        GoogleSignIn.getClient(context, googleSignInOptions)
    private val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

    fun getCurrentUser() = firebaseAuth.currentUser

    fun signIn(
        activity: Activity,
        requestCode: Int,
        completedListener: (isSuccess: Boolean) -> Unit
    ) {
        this.completedListener = completedListener
        val signInIntent = googleSignInClient.signInIntent
        activity.startActivityForResult(signInIntent, requestCode)
    }

    fun signOut() {
        firebaseAuth.signOut()
        googleSignInClient.signOut()
        Achievements.googleLogout()
    }

    /**
     * The Intent must be the one returned for the request code given to signIn. On ApiException
     * the listener gets false right away; otherwise the result arrives later from
     * firebaseAuthWithGoogle.
     */
    fun handleActivityResult(data: Intent) {
        val task: Task<GoogleSignInAccount> =
            GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            val account = task.getResult(ApiException::class.java)
            Log.d(TAG, "firebaseAuthWithGoogle:" + account.id)
            // When the account has no ID token, neither Firebase nor Achievements is called and
            // the listener is not invoked.
            account.idToken?.let {
                firebaseAuthWithGoogle(it)
                Achievements.setupGoogleLogin(it)
            }
        } catch (e: ApiException) {
            Log.w(TAG, "Google sign in failed", e)
            completedListener?.let {
                it(false)
            }
        }
    }

    private fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        // The callback runs when the Firebase task finishes, after handleActivityResult has
        // already returned, and reports success or failure through the same stored listener.
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener {
            if (it.isSuccessful) {
                Log.d(TAG, "signInWithCredential:success")
                completedListener?.let {
                    it(true)
                }
            } else {
                Log.w(TAG, "signInWithCredential:failure", it.exception)
                completedListener?.let {
                    it(false)
                }
            }
        }
    }
}
