// Stand-in for Firebase core (com.google.firebase:firebase-common, not served here): keeps the
// application context for the other Firebase stand-ins.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        internal var instance: FirebaseApp? = null
            private set

        /** Each call replaces the default app (Robolectric builds a new Application per test). */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? {
            // Firebase instead returns the existing default app on a repeat call.
            instance = FirebaseApp(context.applicationContext)
            return instance
        }
    }
}
