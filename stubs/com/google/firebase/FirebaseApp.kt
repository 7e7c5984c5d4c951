// Stand-in for Firebase's FirebaseApp (an analytics service that is not rebuilt here): it records
// the call with android.util.Log and sends nothing anywhere.
package com.google.firebase

import android.content.Context
import android.util.Log

class FirebaseApp private constructor() {
    companion object {
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? {
            Log.i("FirebaseApp", "initializeApp ${context.packageName}")
            return FirebaseApp()
        }
    }
}
