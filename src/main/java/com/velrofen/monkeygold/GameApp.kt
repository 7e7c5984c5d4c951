/*
 * Sets up the application process: it stores itself in the companion instance, then initialises
 * AppsFlyer, Firebase and Yandex AppMetrica in that order, with the two keys read from string
 * resources.
 */
package com.velrofen.monkeygold

import android.app.Application
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class GameApp : Application() {
    var isOpenedFromPush: Boolean = false

    companion object { lateinit var instance : GameApp }

    override fun onCreate() {
        super.onCreate()

        // Assigned before any SDK call, so GameApp.instance is already set if code triggered below
        // reads it.
        instance = this

        // All four callbacks have empty bodies, so conversion and attribution results arrive but
        // nothing acts on them.
        val conversionDataListener = object : AppsFlyerConversionListener {
            override fun onAttributionFailure(error: String?) {
            }

            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
            }

            override fun onConversionDataFail(error: String?) {
            }

            override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
            }

        }
        AppsFlyerLib.getInstance().init(getString(R.string.AF_DEV_KEY), conversionDataListener, applicationContext)

        FirebaseApp.initializeApp(this)

        val config = YandexMetricaConfig.newConfigBuilder(getString(R.string.yandex_app_metrica_DEV_KEY)).build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

    }
}
