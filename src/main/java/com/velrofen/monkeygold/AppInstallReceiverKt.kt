@file:JvmName("AppInstallReceiverKt")

package com.velrofen.monkeygold

/**
 * Same key as the intent extra name read in onReceive.
 */
const val REFERRER_ANALYTIC_KEY: String = "referrer"
const val APP_ONINSTALL_EVENT_ANALYTIC_KEY = "install_app"
