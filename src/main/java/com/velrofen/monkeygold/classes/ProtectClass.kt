/*
 * A 70-by-70 box centered at x 200, y 680 that the arrow must not reach; draw and update do
 * nothing.
 */
package com.velrofen.monkeygold.classes

import com.badlogic.gdx.math.Rectangle

class ProtectClass
{
    var rectangle = Rectangle()

    init {
        rectangle.width = 70f
        rectangle.height = 70f
        rectangle.x = 200f - rectangle.width * 0.5f //200f - centered
        rectangle.y = 680f
    }

    fun draw()
    {

    }

    fun update()
    {

    }
}
