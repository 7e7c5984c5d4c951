/*
 * Tests launching StartActivity and the daily push alarm under Robolectric. ShadowAndroidGraphics
 * replaces the GL check and the teardown of AndroidGraphics, and native loading is switched off,
 * so the libGDX Android backend can start without EGL or native libraries. launch resolves the
 * package's launch intent, checks that it targets StartActivity and runs the activity through
 * setup. The tests then inspect the AlarmManager and NotificationManager shadows.
 */
package com.velrofen.monkeygold

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.badlogic.gdx.backends.android.AndroidGraphics
import com.badlogic.gdx.utils.GdxNativesLoader
import com.google.gson.Gson
import com.velrofen.monkeygold.push.PushData
import com.velrofen.monkeygold.push.StringBuild
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Calendar
import java.util.Locale

/** Robolectric has no EGL: the GL view is taken as GL 2.0 and never torn down. */
@Implements(AndroidGraphics::class, isInAndroidSdk = false)
class ShadowAndroidGraphics {
    /**
     * Returning true makes the backend take its GL 2.0 path.
     */
    @Implementation
    fun checkGL20(): Boolean = true

    /**
     * Nothing was created, so there is nothing to release.
     */
    @Implementation
    fun destroy() {
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAndroidGraphics::class])
class LaunchAndPushTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    private fun launch(): StartActivity {
        // Stops libGDX from loading native libraries, which are not available in this JVM test.
        GdxNativesLoader.disableNativesLoading = true
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(StartActivity::class.java.name, launcher.component!!.className)
        // setup drives the activity through create, start and resume, so StartActivity.onCreate
        // has run by the time this returns.
        return Robolectric.buildActivity(StartActivity::class.java, launcher).setup().get()
    }

    @Test
    fun launchStartsTheGameAndSchedulesTheDailyPushAt19() {
        assertTrue(launch().applicationListener is MainGameClass)
        // single fails on zero or on several alarms, so one launch must schedule exactly one
        // alarm.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        // The hour is read in the default time zone.
        val trigger = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
        assertEquals(19, trigger.get(Calendar.HOUR_OF_DAY))
        // The alarm's PendingIntent must target AlarmReceiver.
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
    }

    @Test
    fun theAlarmPostsAPushInTheDevicesLanguageThatOpensTheGame() {
        launch()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun items(language: String) =
            Gson().fromJson(StringBuild.getString(language), PushData::class.java).items.map { it.title to it.body }
        // Each triple gives the locale to set, the language code whose texts must appear and the
        // one whose texts must not.
        for ((locale, language, other) in listOf(Triple(Locale.ENGLISH, "eng", "rus"), Triple(Locale("ru", "RU"), "rus", "eng"))) {
            Locale.setDefault(locale)
            // The same alarm fires once per locale, and each firing must leave a notification
            // under id 123.
            alarms.fireAlarm(alarms.scheduledAlarms.single())
            // Runs the delivered broadcast so the receiver posts the notification before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            val notification = notifications.getNotification(123)
            val extras = notification.extras
            val push = extras.getCharSequence(Notification.EXTRA_TITLE).toString() to extras.getCharSequence(Notification.EXTRA_TEXT).toString()
            // The title and body pair must come from the expected list and be absent from the
            // other one, which pins the language; the failure message shows the pair.
            assertTrue("$push in $language", push in items(language) && push !in items(other))
            // Tapping the notification must open StartActivity.
            val tap = shadowOf(notification.contentIntent).savedIntent
            assertEquals(StartActivity::class.java.name, tap.component!!.className)
        }
    }
}
