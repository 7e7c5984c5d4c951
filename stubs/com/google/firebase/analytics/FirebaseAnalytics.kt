// Stand-in for Firebase Analytics (an analytics service that is not rebuilt here): logEvent records
// the event name and its parameters with android.util.Log and sends nothing anywhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        val values = params?.keySet()?.sorted()?.joinToString(", ") { "$it=${params.get(it)}" }
        Log.i("FirebaseAnalytics", "logEvent $name {${values ?: ""}}")
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = FirebaseAnalytics()
    }
}
