/*
 * One notification text, a title and a body, filled in by Gson.
 */
package com.velrofen.monkeygold.push

class PushDataEntity(
    val title: String,
    val body: String,
)
