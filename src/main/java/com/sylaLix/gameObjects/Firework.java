/*
 * Models a firework rocket that flies along a curving path, trails smoke, and bursts into a bomb
 * hit when its fuse runs out or when it reaches a sheep. Each update moves it a fixed distance
 * along the heading rads and then turns the heading by curve, so a nonzero curve bends the flight
 * into an arc. actOnArea can end the flight early, and explode runs only once, reporting the hit
 * to the game screen with the combo the firework joined on construction. serialize stores heading,
 * curve, color and fuse left, so the second constructor can rebuild a firework in mid-flight.
 */
package com.sylaLix.gameObjects;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.ParticleEffectManager;
import com.sylaLix.SerialObject;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.scoring.Combo;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepStuff.Sheep;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Firework extends GameObject
{
	public static final int RED = 0;
	public static final int GREEN = 1;
	public static final int BLUE = 2;
	/**
	 * Fuse length in updates; countdown drops by one per update whatever delta is, so a fresh
	 * firework bursts on its 40th update.
	 */
	private final int LIFETIME = 40;
	private float vel = 9;
	private float rads;
	private float curve;
	private GameScreen gameRef;
	private int color;
	private float countdown;
	private boolean exploded;
	private final float SMOKE_OFFSET = 7;
	
	public Firework(float x, float y, float rads, float curve, GameScreen gameRef, Combo combo, int color)
	{
		type = FIREWORK;
		collidable = false;
		this.x = x;
		this.y = y;
		this.rads = rads;
		this.curve = curve;
		this.gameRef = gameRef;
		this.combo = combo;
		combo.addGameObject(this);
		
		effect = ParticleEffectManager.effectOn(ParticleEffectManager.FIREWORK_SMOKE, gameRef.effects);

		this.color = color;
		this.setupTexture();
		countdown = LIFETIME;
	}
	
    /**
     * Rebuilds a firework from serialize output: wL holds the heading, wR the curve, a2 the color
     * and wMF the fuse left.
     */
    public Firework(SerialObject so, GameScreen gameRef, Combo combo)
    {
        type = FIREWORK;
        collidable = false;
        x = so.x;
        y = so.y;
        rads = so.wL;
        curve = so.wR;
        this.gameRef = gameRef;
        this.combo = combo;
        combo.addGameObject(this);
        
        effect = ParticleEffectManager.effectOn(ParticleEffectManager.FIREWORK_SMOKE, gameRef.effects);
        
        color = so.a2;
        this.setupTexture();
        countdown = so.wMF;
    }

	private void setupTexture() 
	{
		switch(color)
		{
		case RED:
			texture = Art.redFirework;
			break;
		case GREEN:
			texture = Art.greenFirework;
			break;
		case BLUE:
			texture = Art.blueFirework;	
			break;
		// An unknown color falls back to the red texture, and explode then shows the red burst
		// because it checks the texture, not the color.
		default:
			texture = Art.redFirework;
			break;
		}
	}

	public void render(SpriteBatch sb)
	{
		// The sprite is 15 by 30 and rotates about its centre, with the heading turned from
		// radians to degrees and offset by a quarter turn.
		sb.draw(texture, x-7, y-15, 7, 15, 15, 30, 1, 1, ((float)(180 * rads/Math.PI)) + 90);
	}
	
	public void update(float delta)
	{
		x += vel * Math.cos(rads);
		y += vel * Math.sin(rads);
		rads += curve;
		countdown -= 1;
		
		// Keeps the smoke emitter 7 units behind the nose, at the heading minus π; for example,
		// heading 0 puts it at (x - 7, y).
		effect.getEmitters().get(0).setPosition((float) (x + SMOKE_OFFSET * Math.cos(rads-Math.PI)), (float) (y + SMOKE_OFFSET * Math.sin(rads-Math.PI)));
		if(countdown <= 0)
			explode();
	}
	
	public void actOnArea(ArrayList<Sheep> sheeps)
	{
		for(int i = 0; i < sheeps.size(); i++)
		{
			Sheep sheep = sheeps.get(i);
			float dist = (float) Math.sqrt(Math.pow(sheep.x - x, 2) + Math.pow(sheep.y - y, 2));
			// A sheep within its radius plus 4 sets the firework off, but only once countdown is
			// below 38, so sheep are ignored while countdown is 38 or more.
			if(dist < (sheep.radius + 4) && countdown < (LIFETIME - 2))
			{
				explode();
			}
		}
	}
	
	public void explode()
	{
		// The flag keeps the burst to one, since both the fuse and several sheep in one actOnArea
		// loop can call explode.
		if(!exploded)
		{
			exploded = true;
			// Lets the smoke trail finish its remaining particles instead of stopping at once.
			effect.allowCompletion();
			gameRef.bombHit(x, y, Bomb.FIREWORK, combo);
			if(texture == Art.redFirework)
				ParticleEffectManager.effectAt(ParticleEffectManager.FIREWORK_R, x, y, gameRef.effects);
			if(texture == Art.greenFirework)
				ParticleEffectManager.effectAt(ParticleEffectManager.FIREWORK_G, x, y, gameRef.effects);
			if(texture == Art.blueFirework)
				ParticleEffectManager.effectAt(ParticleEffectManager.FIREWORK_B, x, y, gameRef.effects);
			removeFlag = true;
		}
	}
	
	
	public SerialObject serialize()
	{
		SerialObject so = new SerialObject();
		so.metaType = Constants.GAME_OBJECT;
		so.type = type;
		so.x = x;
		so.y = y;
		so.vx = auxVelX;
		so.vy = auxVelY;
		so.wL = rads;
		so.wR = curve;
		so.a2 = color;
		so.wMF = countdown;
		return so;
	}
}
