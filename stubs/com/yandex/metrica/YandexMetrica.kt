// Stand-in for AppMetrica (an analytics service that is not rebuilt here): it records the key it is
// activated with and the auto-tracking call with android.util.Log, and sends nothing anywhere.
package com.yandex.metrica

import android.app.Application
import android.content.Context
import android.util.Log

object YandexMetrica {
    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        Log.i("YandexMetrica", "activate ${config.apiKey}")
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        Log.i("YandexMetrica", "enableActivityAutoTracking ${application.packageName}")
    }
}
