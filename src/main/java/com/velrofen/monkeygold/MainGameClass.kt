/*
 * Sets up the shared sprite batch, a default font and an asset manager, waits until five textures
 * are loaded, reads the high and last scores from the "MonkeyGold" preferences, then shows a
 * GameScreen. The companion instance lets other code reach the running game. Score changes stay in
 * memory until savePrefs writes them, and dispose releases the screen, the assets, the font and
 * the batch.
 */
package com.velrofen.monkeygold

import com.badlogic.gdx.Game
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Preferences
import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.utils.Align

/**
 * The game: loads the art, keeps the scores in preferences and shows a GameScreen.
 */
class MainGameClass : Game() {
    /**
     * Set at the start of create, so reading it before create runs throws
     * UninitializedPropertyAccessException.
     */
    companion object { lateinit var instance : MainGameClass }
    lateinit var batch: SpriteBatch
    lateinit var assetManager: AssetManager
    private lateinit var font: BitmapFont
    private lateinit var prefs: Preferences
    /**
     * The setter is private, so setHighScore is the only way for other code to change it.
     */
    var highScore: Int = 0
        private set
    var lastScore: Int = 0

    override fun create() {
        instance = this
        batch = SpriteBatch()
        font = BitmapFont()
        assetManager = AssetManager()
        for (name in listOf("bg.jpg", "score-bar.png", "dragon.png", "arrow.png", "luk-3.png"))
            assetManager.load(name, Texture::class.java)
        // finishLoading blocks until every queued texture is loaded, so the GameScreen built below
        // can read them straight away.
        assetManager.finishLoading()
        prefs = Gdx.app.getPreferences("MonkeyGold")
        // Both scores default to 0 on a first run, or after the preferences file has been deleted.
        highScore = prefs.getInteger("highScore", 0)
        lastScore = prefs.getInteger("lastScore", 0)
        setScreen(GameScreen())
    }

    fun setHighScore(score: Int) {
        highScore = score
    }

    fun savePrefs() {
        prefs.putInteger("highScore", highScore)
        prefs.putInteger("lastScore", lastScore)
        // put only changes the in-memory values, and flush writes them to storage.
        prefs.flush()
    }

    /**
     * Draws text centred on x, with y as its top; call between batch.begin and batch.end.
     */
    fun drawNumber(x: Float, y: Float, color: Color, text: String) {
        font.color = color
        // A target width of 0 with Align.center centres the text on x, and wrap is false.
        font.draw(batch, text, x, y, 0f, Align.center, false)
    }

    override fun dispose() {
        super.dispose()
        // libGDX's Game.dispose only hides the current screen, so the screen is disposed here.
        screen?.dispose()
        assetManager.dispose()
        font.dispose()
        batch.dispose()
    }
}
