/*
 * Drives the real game in a desktop LWJGL3 window, with each play call running one application
 * from create to exit. Steps are lambdas checked once per frame before game.render; a step that
 * returns true is removed, and the window exits once none are left. Taps are faked by wrapping
 * Gdx.input so that justTouched returns the tap flag, which is cleared after each frame, so a tap
 * lasts exactly one rendered frame.
 */
package com.velrofen.monkeygold

import com.badlogic.gdx.ApplicationAdapter
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Input
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application
import com.badlogic.gdx.graphics.Mesh
import com.badlogic.gdx.graphics.glutils.ShaderProgram
import com.velrofen.monkeygold.classes.MonsterClass
import com.velrofen.monkeygold.classes.PlayerClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import java.io.File

/** Runs the real game in a desktop window; each step runs before a frame until it returns true. */
class GameTest {
    /**
     * Set by a step, then read by the game during the same frame's render.
     */
    private var tap = false
    private val screen get() = GameScreen.instance
    private val prefs get() = Gdx.app.getPreferences("MonkeyGold")

    private fun play(vararg steps: () -> Boolean) {
        val game = MainGameClass()
        val left = steps.toMutableList()
        Lwjgl3Application(object : ApplicationAdapter() {
            var frames = 0
            lateinit var input: Input

            override fun create() {
                val real = Gdx.input
                input = object : Input by real {
                    override fun justTouched() = tap
                }
                // Swapped in before game.create, so the game sees the wrapped input from its first
                // frame.
                Gdx.input = input
                game.create()
            }

            override fun render() {
                // Set again before every frame so the game keeps reading the wrapped input even if
                // Gdx.input was replaced after create.
                Gdx.input = input
                // The frame cap turns a step that never returns true into a failure instead of a
                // hang; steps.size - left.size is the index of the current step, so with 3 steps
                // and 2 left it reports step 1.
                if (++frames > 1000) throw AssertionError("step ${steps.size - left.size} never ended")
                // The game still renders on the frame that calls exit.
                if (left.isEmpty()) Gdx.app.exit() else if (left.first()()) left.removeAt(0)
                game.render()
                tap = false
            }

            override fun dispose() = game.dispose()
        }, desktopConfig().apply { useVsync(false) })
    }

    /**
     * Parks the dragon at x, stops it and taps; it returns true, so the step lasts one frame.
     */
    private fun shootWithTheDragonAt(x: Float): Boolean {
        screen.monsterClass.rectangle.x = x
        screen.monsterClass.speed = 0f
        tap = true
        return true
    }

    private lateinit var shotFrom: GameScreen
    /**
     * The second step waits until GameScreen.instance is a different object from the screen that
     * was shot from, which means a new round has started.
     */
    private fun missAndWaitForTheNextRound() = arrayOf(
        { shotFrom = screen; shootWithTheDragonAt(20f) },
        { screen !== shotFrom },
    )

    @Before
    fun clearPrefs() {
        // The desktop backend keeps preferences under ~/.prefs, so deleting this file makes both
        // scores start at 0.
        File(System.getProperty("user.home"), ".prefs/MonkeyGold").delete()
    }

    @Test
    fun aTapShootsAndAHitScoresWithANewDragonAndArrow() {
        lateinit var dragon: MonsterClass
        lateinit var arrow: PlayerClass
        play(
            { dragon = screen.monsterClass; arrow = screen.playerClass; shootWithTheDragonAt(150f) },
            { arrow.isShoot },
            { screen.score == 1 },
            {
                assertNotSame(dragon, screen.monsterClass)
                assertNotSame(arrow, screen.playerClass)
                assertFalse(screen.playerClass.isShoot)
                true
            },
        )
    }

    @Test
    fun anArrowReachingTheProtectedAreaEndsTheRoundAndKeepsTheHighScore() {
        // Comparing counts of managed meshes and shader programs makes the test fail if a round
        // change leaves extra GPU objects behind.
        fun gpuObjects() = Mesh.getManagedStatus() to ShaderProgram.getNumManagedShaderPrograms()
        lateinit var firstRound: Pair<String, Int>
        play(
            { firstRound = gpuObjects(); shootWithTheDragonAt(150f) },
            { screen.score == 1 },
            *missAndWaitForTheNextRound(),
            {
                assertEquals(0, screen.score)
                // The round ended with 1 point, so both the last score and the high score were
                // saved as 1.
                assertEquals(1, prefs.getInteger("lastScore"))
                assertEquals(1, prefs.getInteger("highScore"))
                assertEquals(firstRound, gpuObjects())
                true
            },
        )
        // A fresh application reads the same preferences file, because @Before does not run
        // between the two play calls.
        play(
            {
                assertEquals(1, MainGameClass.instance.highScore)
                assertEquals(1, MainGameClass.instance.lastScore)
                true
            },
            *missAndWaitForTheNextRound(),
            {
                // A 0-point round overwrites lastScore, but highScore stays at 1.
                assertEquals(0, prefs.getInteger("lastScore"))
                assertEquals(1, prefs.getInteger("highScore"))
                true
            },
        )
    }
}
