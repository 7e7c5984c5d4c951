/*
 * Picks a random notification text for the device language: StringBuild supplies JSON keyed by the
 * three-letter ISO language code, Gson parses it, and one item is chosen. An empty items list
 * makes nextInt throw.
 */
package com.velrofen.monkeygold.push

import com.google.gson.Gson

import java.util.Locale

import kotlin.random.Random

class PushDataHelper {
    companion object{
        val pushData : PushDataEntity get() {
            val language = Locale.getDefault().isO3Language
            val string = StringBuild.getString(language)
            val pushData = Gson().fromJson(string, PushData::class.java)
            return pushData.items[Random.nextInt(0, pushData.items.size)]
        }
    }
}
