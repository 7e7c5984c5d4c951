/*
 * Launches the game by passing a new MainGameClass to the libGDX Android backend, then schedules
 * the daily push alarm.
 */
package com.velrofen.monkeygold

import android.os.Bundle
import com.badlogic.gdx.backends.android.AndroidApplication
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration
import com.velrofen.monkeygold.push.schedulePushNotification

class StartActivity : AndroidApplication() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize(MainGameClass(), AndroidApplicationConfiguration())
        schedulePushNotification(this)
    }
}
