/*
 * Listens for a broadcast carrying a "referrer" string extra and, when a non-empty one arrives
 * with a context, logs it to Firebase Analytics as an install_app event.
 */
package com.velrofen.monkeygold

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

const val REFERRER_ANALYTIC_KEY: String = "referrer"
const val APP_ONINSTALL_EVENT_ANALYTIC_KEY = "install_app"

class AppInstallReceiver : BroadcastReceiver() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var analyticsBundle: Bundle

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or absent extra gives null, which the elvis operator turns into ""; any
        // thrown error is printed and also gives "", so in those cases no event is logged.
        val referrer: String = intent?.let {
            try {
                intent.getStringExtra("referrer")
            } catch (e: Throwable) {
                System.out.println(e)
                ""
            }
        } ?: ""

        if (referrer.isNotEmpty() && context != null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)

            analyticsBundle = Bundle()
            analyticsBundle.putString(REFERRER_ANALYTIC_KEY, referrer)
            firebaseAnalytics.logEvent(APP_ONINSTALL_EVENT_ANALYTIC_KEY, analyticsBundle)
        }
    }
}
