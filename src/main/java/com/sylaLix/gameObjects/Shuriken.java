/*
 * Thrown star that travels in a straight line at a fixed speed and hits each sheep it passes at
 * most once, until it has dealt nine hits or leaves the play area. hitList records the sheep
 * already struck, so overlapping a sheep across several updates counts only once. cleanup drops
 * that list, lets the trail effect finish and flags the shuriken for removal. serialize stores
 * position, velocity and hits left, so the second constructor can rebuild a shuriken in flight
 * within a given combo.
 */
package com.sylaLix.gameObjects;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.Game;
import com.sylaLix.ParticleEffectManager;
import com.sylaLix.SerialObject;
import com.sylaLix.Sounds;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.scoring.Combo;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepStuff.Sheep;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

public class Shuriken extends GameObject
{
	private final int LIFETIME = 160;
	private float countdown;
	private float rotation;
	private float stateTime;
	private ArrayList<Sheep> hitList;
	private Combo combo;
	/**
	 * Its own velocity, kept apart from the auxVelX and auxVelY that the base getSpeed and
	 * getDirection read.
	 */
	float velX;
	float velY;
	private GameScreen gameRef;
	public float radius;
	private float scale;
	private int damageLeft;
	private TextureRegion graphic;
	private ParticleEffect effect;
	
	public Shuriken(float x, float y, float angle, GameScreen gameRef, Combo combo)
	{
		type = SHURIKEN;
		collidable = false;
		float vel = 8;
		this.hitList = new ArrayList<Sheep>();
		combo.addGameObject(this);
		this.combo = combo;
		this.x = x;
		this.y = y;
		this.velX = (float) (vel * Math.cos(angle));
		this.velY = (float) (vel * Math.sin(angle));
		this.gameRef = gameRef;
		radius = 20;
		// Scale 40/64 = 0.625 draws the 64-wide sprite at its 40-unit hit diameter.
		scale = (radius * 2) / 64;
		damageLeft = 9;
		graphic = Art.shuriken;
		effect = ParticleEffectManager.effectOn(ParticleEffectManager.SHURIKEN, gameRef.effects);
	}
	
    public Shuriken(SerialObject so, GameScreen gameRef, Combo combo)
    {
        type = SHURIKEN;
        collidable = false;
        this.hitList = new ArrayList<Sheep>();
        combo.addGameObject(this);
        this.combo = combo;
        x = so.x;
        y = so.y;
        this.velX = so.vx;
        this.velY = so.vy;
        this.gameRef = gameRef;
        radius = 20;
        scale = (radius * 2) / 64;
        damageLeft = so.a1;
        graphic = Art.shuriken;
        effect = ParticleEffectManager.effectOn(ParticleEffectManager.SHURIKEN, gameRef.effects);
    }
	
	public void render(SpriteBatch sb)
	{
		// The spin and the trail position advance in render, so they step once per draw.
		rotation += 5;
		effect.getEmitters().get(0).setPosition(x, y);
		sb.draw(graphic, x - 32, y - 32, 32, 32, 64, 64, scale, scale, rotation);
	}
	
	public void update(float delta)
	{
		x += velX;
		y += velY;
		cleanupIfOffscreen();
	}
	
	public void actOnArea(ArrayList<Sheep> sheeps)
	{
		for(int i = 0; i < sheeps.size(); i++)
		{
			Sheep sheep = sheeps.get(i);
			float dist = (float) Math.sqrt(Math.pow(sheep.x - x, 2) + Math.pow(sheep.y - y, 2));
			if(dist < sheep.radius + radius && !sheep.removeFlag)
			{
				// hitList is null after cleanup, so a shuriken already cleaned up earlier in this
				// update hits nothing more.
				if(hitList != null && !hitList.contains(sheep))
				{
					hitList.add(sheep);
					sheep.hitByBomb(x, y, 10, 1, Bomb.SHURIKEN, combo);
					Sounds.sword.play();
					damageLeft--;
					// Setting i past the end stops the loop as soon as the last hit lands, so no
					// further sheep are struck this update.
					if(damageLeft == 0)
						i = sheeps.size();
				}
			}
		}
		// Once no hits are left, shows a burst and removes the shuriken.
		if(damageLeft == 0)
		{
			ParticleEffectManager.effectAt(ParticleEffectManager.SHURIKEN_EXPLOSION, x, y, gameRef.effects);
			cleanup();
		}
	}
	
	private void cleanupIfOffscreen()
	{
		// The 100-unit margin past each edge lets it fly fully out of view before removal.
		if(y > Game.GAME_HEIGHT + 100 || y < - 100 || x < -100 || x > Game.GAME_WIDTH + 100)
			cleanup();
	}
	
	public void cleanup()
	{
		removeFlag = true;
		hitList = null; // drop references to the sheep already hit
		effect.allowCompletion();
	}
	
	
	public SerialObject serialize()
	{
		SerialObject so = new SerialObject();
		so.metaType = Constants.GAME_OBJECT;
		so.type = type;
		so.x = x;
		so.y = y;
		so.vx = velX;
		so.vy = velY;
		so.a1 = damageLeft;
		return so;
	}
}
