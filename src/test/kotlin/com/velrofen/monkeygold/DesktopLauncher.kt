package com.velrofen.monkeygold

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration

// Starts the game in libGDX's desktop backend (LWJGL3), as the Android backend can't draw off a device.
fun desktopConfig() = Lwjgl3ApplicationConfiguration().apply {
    setTitle("Monkey Gold")
    setWindowedMode(VIEWPORT_WIDTH.toInt(), VIEWPORT_HEIGHT.toInt())
}

fun main() {
    Lwjgl3Application(MainGameClass(), desktopConfig())
}
