/*
 * A libGDX TextureAtlas that adds no members of its own.
 */
package com.zenvevan.candyburst;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class PixmapTextureAtlas extends TextureAtlas {
}
