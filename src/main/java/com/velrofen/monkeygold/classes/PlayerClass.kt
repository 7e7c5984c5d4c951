/*
 * The arrow the player shoots and the bow it rests on. The arrow starts centered at the bottom;
 * once isShoot is true, each update moves it up and tests a short box at its tip against the
 * monster and the protected box held by GameScreen.instance. A monster hit adds a point and
 * respawns the monster, and reaching the protected box ends the game.
 */
package com.velrofen.monkeygold.classes

import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.math.Rectangle
import com.velrofen.monkeygold.GameScreen
import com.velrofen.monkeygold.MainGameClass

/**
 * Upward distance the arrow moves in each update while isShoot is true.
 */
const val ARROW_SPEED = 10f
class PlayerClass
{
    var rectangle = Rectangle()
    var sprite:Sprite
    var bowSprite:Sprite
    var isShoot:Boolean
    var impactRectangle:Rectangle

    init {
        rectangle.width = 10f
        rectangle.height = 100f
        // Centering on x 200 gives 200 - 10 * 0.5 = 195.
        rectangle.x = 200f - rectangle.width * 0.5f
        rectangle.y = 15f
        sprite = Sprite(MainGameClass.instance.assetManager.get<Texture>("arrow.png"))
        sprite.setSize(rectangle.width, rectangle.height)
        sprite.setPosition(rectangle.x, rectangle.y)

        bowSprite = Sprite(MainGameClass.instance.assetManager.get<Texture>("luk-3.png"))
        bowSprite.setSize(150f, 55f)
        bowSprite.setPosition(200f - bowSprite.width * 0.5f, 70f) //setPosition --> lower left

        isShoot = false

        impactRectangle = Rectangle()
        impactRectangle.width = rectangle.width
        impactRectangle.height = 15f
        impactRectangle.x = rectangle.x
        // Only the top 15 units count as the tip: y = 15 + 100 - 15 = 100.
        impactRectangle.y = rectangle.y + rectangle.height - impactRectangle.height
    }

    fun draw()
    {
        sprite.draw(MainGameClass.instance.batch)
        bowSprite.draw(MainGameClass.instance.batch)
    }

    fun update()
    {
        // The sprite takes the position from before this update's move.
        sprite.setPosition(rectangle.x, rectangle.y)
        if(isShoot) {
            rectangle.y += ARROW_SPEED
            // The tip box is moved up with the arrow, so the overlap checks below test the arrow's
            // current top.
            impactRectangle.setPosition(rectangle.x, rectangle.y + rectangle.height - impactRectangle.height)

            if(impactRectangle.overlaps(GameScreen.instance.monsterClass.rectangle)) //the arrow hit the monster
            {
                GameScreen.instance.score++
                GameScreen.instance.restartMonster()
            }
            // Both checks run on every update, so a tip that overlaps both boxes scores and also
            // ends the game.
            if(impactRectangle.overlaps(GameScreen.instance.protectClass.rectangle))
            {
                GameScreen.instance.gameOver()
            }
        }
    }
}
