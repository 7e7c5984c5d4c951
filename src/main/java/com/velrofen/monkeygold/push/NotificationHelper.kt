/*
 * Shows a reminder notification and schedules a daily alarm. schedulePushNotification sets a
 * repeating wake-up alarm that broadcasts an intent to AlarmReceiver at 19:00 each day.
 * showRandomPush builds a notification from a title and body chosen by PushDataHelper; tapping it
 * opens StartActivity with its parent stack behind it.
 */
package com.velrofen.monkeygold.push

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import com.velrofen.monkeygold.AlarmReceiver
import com.velrofen.monkeygold.R
import com.velrofen.monkeygold.StartActivity

import java.util.Calendar

fun showRandomPush(context: Context){
    val intent = Intent(context, StartActivity::class.java)
    // FLAG_UPDATE_CURRENT reuses any pending intent with request code 0 and refreshes its extras.
    val resultPendingIntent : PendingIntent? = TaskStackBuilder.create(context).run {
        addParentStack(StartActivity::class.java)
        addNextIntent(intent)
        getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
    }
    // Each read of pushData parses the text again and picks a random item.
    val pushData = PushDataHelper.pushData
    // This channel id has to match the channel created below on Android 8.0 and later.
    val notification = NotificationCompat.Builder(context, "JungleMonkeyChannelId")
        .setContentTitle(pushData.title)
        .setContentText(pushData.body)
        .setContentTitle(pushData.title)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentIntent(resultPendingIntent)
        .build()
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Channels exist only from Android O; creating one again with the same id doesn't add a
    // duplicate.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationChannel = NotificationChannel(
            "JungleMonkeyChannelId",
            "JungleMonkeyChannel",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationChannel.description = "Jungle Monkey Channel"
        notificationManager.createNotificationChannel(notificationChannel)
    }
    // The fixed id 123 makes each new notification replace the previous one instead of adding
    // another.
    notificationManager.notify(123, notification)
}

fun schedulePushNotification(context: Context){
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(context, AlarmReceiver::class.java)
    // An equal intent with request code 0 returns the same PendingIntent, so calling this again
    // replaces the earlier alarm.
    val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0)
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = System.currentTimeMillis()
    // Only the hour changes: 10:42 now gives 19:42 today; a time not still ahead moves to tomorrow.
    calendar.set(Calendar.HOUR_OF_DAY, 19)
    if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_YEAR, 1)
    // RTC_WAKEUP fires at wall-clock time even if the device is asleep, and the alarm then repeats
    // every INTERVAL_DAY.
    alarmManager.setRepeating(
        AlarmManager.RTC_WAKEUP,
        calendar.timeInMillis,
        AlarmManager.INTERVAL_DAY,
        pendingIntent
    )
}
