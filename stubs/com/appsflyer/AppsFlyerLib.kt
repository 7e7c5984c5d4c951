// Stand-in for AppsFlyer's SDK (an ad-attribution service that is not rebuilt here): init records
// the dev key with android.util.Log, sends nothing anywhere and never calls the listener.
package com.appsflyer

import android.content.Context
import android.util.Log

class AppsFlyerLib private constructor() {
    fun init(devKey: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        Log.i("AppsFlyerLib", "init $devKey")
        return this
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
