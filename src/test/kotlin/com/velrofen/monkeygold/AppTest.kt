/*
 * Checks app start-up and the install-referrer broadcast under Robolectric by reading the INFO
 * lines that the service libraries write to android.util.Log under their own tags.
 */
package com.velrofen.monkeygold

import android.content.Intent
import android.os.Looper
import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Returns the INFO messages for one tag in logged order, so comparing exact lists also catches
     * extra or repeated calls.
     */
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).filter { it.type == Log.INFO }.map { it.msg }

    @Test
    fun startUpHandsTheKeysFromTheResourcesToTheServices() {
        // Robolectric creates the manifest's application before the test body runs, so its
        // start-up has already happened.
        val app = RuntimeEnvironment.getApplication() as GameApp
        assertSame(app, GameApp.instance)
        assertEquals(listOf("init af-dev-key-placeholder"), logged("AppsFlyerLib"))
        assertEquals(listOf("initializeApp com.velrofen.monkeygold"), logged("FirebaseApp"))
        assertEquals(
            listOf("activate appmetrica-key-placeholder", "enableActivityAutoTracking com.velrofen.monkeygold"),
            logged("YandexMetrica")
        )
    }

    @Test
    fun installReferrerIsLoggedOnlyWhenNotEmpty() {
        val app = RuntimeEnvironment.getApplication()
        // Sends three broadcasts: one with a value, one with an empty string and one with no
        // extra; only the first should produce an event.
        for (referrer in listOf("utm_source=store", "", null)) {
            val intent = Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName)
            referrer?.let { intent.putExtra("referrer", it) }
            app.sendBroadcast(intent)
            // Runs the queued main-looper work so the receiver handles each broadcast before the
            // next one is sent.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("logEvent install_app {referrer=utm_source=store}"), logged("FirebaseAnalytics"))
    }
}
