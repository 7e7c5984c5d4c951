@file:JvmName("GameScreenKt")

package com.velrofen.monkeygold

const val debug : Boolean = false
/**
 * World units; all draw coordinates in GameScreen assume this 400x800 space.
 */
const val VIEWPORT_WIDTH = 400f
const val VIEWPORT_HEIGHT = 800f
