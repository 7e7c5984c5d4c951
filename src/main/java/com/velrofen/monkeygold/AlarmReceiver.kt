package com.velrofen.monkeygold

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velrofen.monkeygold.push.showRandomPush

/**
 * Fired by the daily alarm that schedulePushNotification sets.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        showRandomPush(context)
    }
}
