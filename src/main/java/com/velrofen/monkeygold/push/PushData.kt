/*
 * Gson target for the notification JSON: a list of title/body entries.
 */
package com.velrofen.monkeygold.push

data class PushData(
    val items: List<PushDataEntity>,
)
