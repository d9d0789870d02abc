/*
 * Draws a texture region stretched into a rectangle with a temporary tint, then restores the
 * batch's previous tint.
 */
package com.minelix.game.chengyu.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class BatchUtil {

    public static void draw(Batch batch, Color color, TextureRegion textureRegion, Rectangle position) {
        // A copy, because the batch may return its own color object, which setColor would
        // overwrite.
        Color oldColor = new Color(batch.getColor());

        batch.setColor(color);
        batch.draw(textureRegion, position.x, position.y, position.width, position.height);
        batch.setColor(oldColor);
    }

}
