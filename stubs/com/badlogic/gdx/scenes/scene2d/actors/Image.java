// Stand-in for libGDX 0.9.2's scene2d Image: a region tinted with the actor's colour and stretched to its size.
package com.badlogic.gdx.scenes.scene2d.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Image extends Actor {
	private final TextureRegion region;

	public Image(String name, TextureRegion region) {
		super(name);
		this.region = new TextureRegion(region);
		width = region.getRegionWidth();
		height = region.getRegionHeight();
		originX = width / 2;
		originY = height / 2;
	}

	public Image(String name, Texture texture) {
		this(name, new TextureRegion(texture));
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		return x > 0 && y > 0 && x < width && y < height;
	}
}
