/*
 * A dragon that appears at a random spot and speed, then paces left and right between x 20 and
 * 380. The rectangle holds its position and hit box, and update copies the new position into the
 * sprite, so update has to run before draw for the sprite to show it.
 */
package com.velrofen.monkeygold.classes

import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Rectangle
import com.velrofen.monkeygold.MainGameClass

class MonsterClass
{
    var rectangle = Rectangle()
    var sprite:Sprite

    var direction = 0f
    var speed = 0f

    init {
        rectangle.width = 100f
        rectangle.height = 70f
        // The right limit subtracts the width so the 100-wide body stays inside 20..380, giving x
        // from 20 to 280.
        rectangle.x = MathUtils.random(20f, 380f - rectangle.width)
        rectangle.y = MathUtils.random(200f, 580f)

        sprite = Sprite(MainGameClass.instance.assetManager.get<Texture>("dragon.png"))
        sprite.setSize(rectangle.width, rectangle.height)
        sprite.setPosition(rectangle.x, rectangle.y)

        // The direction is only a sign, +1 or -1, multiplied by a speed of 1 to 5 units per
        // update.
        direction = if (MathUtils.randomBoolean()) 1f else -1f
        speed = MathUtils.random(1f, 5f)
    }

    fun draw()
    {
        sprite.draw(MainGameClass.instance.batch)
    }

    fun update()
    {
        // For example, x 278 with speed 4 moving right gives 282, which is clamped to 280; that
        // equals the right limit, so the next line flips the direction to -1.
        rectangle.setPosition(MathUtils.clamp(rectangle.x + speed * direction, 20f, 380f - rectangle.width), rectangle.y)
        if(rectangle.x <= 20f || rectangle.x >= 380f - rectangle.width) direction *= -1f //change the direction
        sprite.setPosition(rectangle.x, rectangle.y)
        // The sprite is mirrored only while the dragon moves right.
        sprite.setFlip(direction > 0, false) //false means no vertical flip
    }
}
