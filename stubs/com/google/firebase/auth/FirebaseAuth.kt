// Stand-in for Firebase Authentication (not served here; sign-in is a host service that is not
// rebuilt): signing in with a Google credential makes the account named by its ID token (a JWT:
// "sub" claim = uid, "email" claim = email) the current user, kept in memory until signOut.
// There is no user until the app signs one in.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseUser(val uid: String, val email: String?)

class AuthResult(val user: FirebaseUser)

class AuthCredential internal constructor(val idToken: String?, val accessToken: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential(idToken, accessToken)
}

class FirebaseAuth private constructor() {
    /**
     * Lives only as long as the process; Firebase restores the signed-in user after a restart.
     */
    var currentUser: FirebaseUser? = null
        private set

    val uid: String?
        get() = currentUser?.uid

    /** Fails (IllegalArgumentException or JSONException) when the ID token is not a readable JWT. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = try {
            val payload = credential.idToken?.split('.')?.getOrNull(1)
                ?: throw IllegalArgumentException("The supplied auth credential is malformed")
            val claims = JSONObject(
                String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
            )
            FirebaseUser(claims.getString("sub"), claims.optString("email").ifEmpty { null })
        } catch (e: Exception) {
            return Tasks.forException(e)
        }
        currentUser = user
        // Returned already complete; Firebase's task completes later, after its backend answers.
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
