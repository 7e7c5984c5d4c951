/*
 * Holds five event-name strings in a companion object, each value equal to its own name, readable
 * without creating an instance.
 */
package com.velrofen.monkeygold

class AnalyticsConstants {
    companion object {
        const val OPEN_LOGIN_EVENT: String = "OPEN_LOGIN_EVENT"
        const val OPEN_PAYMENTS_EVENT: String = "OPEN_PAYMENTS_EVENT"
        const val OPEN_REGISTRATION_EVENT: String = "OPEN_REGISTRATION_EVENT"
        const val OPEN_WEB_EVENT: String = "OPEN_WEB_EVENT"
        const val OPEN_GAME_EVENT: String = "OPEN_GAME_EVENT"
    }
}
