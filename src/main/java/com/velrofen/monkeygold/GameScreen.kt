/*
 * Runs one round of the game as a libGDX Screen: init builds a 400x800 camera, a stretch-scaled
 * stage and fresh player, protect and monster objects, then sends input to the stage. Each render
 * clears the screen, advances the stage, turns a new touch into a shot request, updates monsters
 * before the player, draws the background, sprites and score through the shared batch in
 * MainGameClass, then draws two white lines with a ShapeRenderer. Every construction overwrites
 * the companion instance, so it points at the newest screen.
 */
package com.velrofen.monkeygold

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Screen
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.OrthographicCamera
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.glutils.ShapeRenderer
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Vector3
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.utils.Scaling
import com.badlogic.gdx.utils.viewport.ScalingViewport
import com.velrofen.monkeygold.classes.MonsterClass
import com.velrofen.monkeygold.classes.PlayerClass
import com.velrofen.monkeygold.classes.ProtectClass

const val debug : Boolean = false
const val VIEWPORT_WIDTH = 400f
const val VIEWPORT_HEIGHT = 800f

class GameScreen : Screen {
    companion object {
        lateinit var instance : GameScreen
    }
    var camera: OrthographicCamera
    var gameStage: Stage
    var shapeRenderer: ShapeRenderer
    var playerClass: PlayerClass
    var protectClass: ProtectClass
    var monsterClass: MonsterClass
    var shootSpeed = 1f
    /**
     * Set once at construction from the first PlayerClass's bowSprite; restartMonster replaces
     * playerClass without recomputing it.
     */
    var YLimit: Float
    var score: Int = 0
    var gameOverTimer: Float = 3f
    init {
        instance = this
        camera = OrthographicCamera()
        camera.setToOrtho(false, VIEWPORT_WIDTH, VIEWPORT_HEIGHT)
        camera.update()
        // Scaling.stretch maps the 400x800 world onto any screen size, so the fixed draw positions
        // below, such as the score bar at 280..390 by 700..780, keep their place whatever the
        // aspect ratio.
        gameStage = Stage(ScalingViewport(Scaling.stretch, camera.viewportWidth, camera.viewportHeight, camera))
        shapeRenderer = ShapeRenderer()
        playerClass = PlayerClass()
        protectClass = ProtectClass()
        monsterClass = MonsterClass()
        YLimit = playerClass.bowSprite.y + 20
        Gdx.input.inputProcessor = gameStage
    }

    override fun render(delta: Float) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)
        camera.update()
        gameStage.act()

        if (Gdx.input.isTouched) {
            val touchpoint = Vector3(Gdx.input.x.toFloat(), Gdx.input.y.toFloat(), 0f)
            camera.unproject(touchpoint)
        }
        // justTouched is true only in the first frame of a touch, so holding a finger down sets
        // isShoot once rather than every frame.
        if (Gdx.input.justTouched()) {
            playerClass.isShoot = true
        }

        monsterClass.update()
        playerClass.update()
        // With >=, an equal score also triggers the call: score 10 against highScore 10 calls
        // setHighScore every frame.
        if (score >= MainGameClass.instance.highScore) MainGameClass.instance.setHighScore(score)
        MainGameClass.instance.batch.begin() //Start Drawing
        MainGameClass.instance.batch.projectionMatrix = camera.combined //Update viewport coordinates

        //drawSprites
        MainGameClass.instance.batch.draw(MainGameClass.instance.assetManager.get<Texture>("bg.jpg"),0f,0f, VIEWPORT_WIDTH, VIEWPORT_HEIGHT)
        monsterClass.draw()
        playerClass.draw()
        protectClass.draw()
        MainGameClass.instance.batch.draw(MainGameClass.instance.assetManager.get<Texture>("score-bar.png"), 280f, 700f, 110f, 80f)
        MainGameClass.instance.drawNumber(335f, 775f, Color.BLACK, score.toString())
        MainGameClass.instance.batch.end()

        shapeRenderer.begin(ShapeRenderer.ShapeType.Line)
        shapeRenderer.projectionMatrix = camera.combined
        // Each line runs from a point 5 units inside a bowSprite edge at height YLimit to the
        // horizontal centre of playerClass.rectangle, with y clamped to 0..YLimit; with YLimit 120
        // and rectangle.y 300, the end sits at y 120.
        shapeRenderer.line(playerClass.bowSprite.x + 5, YLimit, playerClass.rectangle.x + (playerClass.rectangle.width*0.5f), MathUtils.clamp(playerClass.rectangle.y,0f, YLimit), Color.WHITE, Color.WHITE)
        shapeRenderer.line((playerClass.bowSprite.x + playerClass.bowSprite.width) - 5, YLimit, playerClass.rectangle.x + (playerClass.rectangle.width*0.5f), MathUtils.clamp(playerClass.rectangle.y,0f, YLimit), Color.WHITE, Color.WHITE)
        shapeRenderer.end()
    }
    fun restartMonster() {
        monsterClass = MonsterClass()
        playerClass = PlayerClass()
    }

    /**
     * A fresh GameScreen restarts with score 0 after lastScore and the prefs are saved; this one is
     * disposed once the frame that ended it is drawn.
     */
    fun gameOver() {
        MainGameClass.instance.lastScore = score
        if (score >= MainGameClass.instance.highScore)
            MainGameClass.instance.setHighScore(score)
        MainGameClass.instance.savePrefs()
        // Constructing the new screen sets the companion instance and the input processor to the
        // new screen before this one is disposed.
        MainGameClass.instance.setScreen(GameScreen())
        Gdx.app.postRunnable { dispose() }
    }

    override fun show() {
    }

    override fun resize(width: Int, height: Int) {
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun hide() {
    }

    /**
     * Only the stage and shape renderer created in init are freed; textures come from the shared
     * assetManager and are not released here.
     */
    override fun dispose() {
        gameStage.dispose()
        shapeRenderer.dispose()
    }

}
