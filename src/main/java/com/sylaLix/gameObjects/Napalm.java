/*
 * Stationary patch of fire that burns every sheep overlapping it for a fixed number of updates,
 * then lets its particle effect finish and flags itself for removal. power, NORMAL unless STRONG
 * is given, is passed to each sheep's applyFire along with the combo. render advances the
 * animation clock itself, so the flame frames and sway step once per draw rather than once per
 * update.
 */
package com.sylaLix.gameObjects;

import com.sylaLix.Art;
import com.sylaLix.ParticleEffectManager;
import com.sylaLix.scoring.Combo;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepStuff.Sheep;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

public class Napalm extends GameObject 
{
	private Combo combo;
	public final static int LIFETIME = 130;
	private float countdown;                 
	private Animation<TextureRegion> anim;
	private float stateTime;
	private float rotation;
	private float radius;
	private float scale;
	private int power;
	private GameScreen gameRef;

	public final static int NORMAL = 0;
	public final static int STRONG = 1;
	
	public Napalm(float x, float y, GameScreen gameRef, Combo combo)
	{
		this(x, y, gameRef, combo, NORMAL);
	}
	
	public Napalm(float x, float y, GameScreen gameRef, Combo combo, int power)
	{
		this.power = power;
		type = NAPALM;
		collidable = true;
		radius = 20;
		// Scale 20/32 = 0.625 draws the 64-wide frame 40 across, matching the burn radius.
		scale = radius / 32;
		this.combo = combo;
		this.x = x;
		this.y = y;
		this.gameRef = gameRef;
		effect = ParticleEffectManager.effectOn(ParticleEffectManager.NAPALM, gameRef.effects);
		effect.getEmitters().get(0).setPosition(x, y);
		effect.getEmitters().get(1).setPosition(x, y);
		anim = Art.napalmAni;
		countdown = LIFETIME;
	}
	
	public void render(SpriteBatch sb)
	{
		stateTime += .05f;
		// Sways up to 50 degrees either way as stateTime grows.
		rotation = (float) (50 * Math.sin(stateTime));
		
		TextureRegion frame = anim.getKeyFrame(stateTime, true);
		
		sb.draw(frame, x - 32, y - 32, 32, 32, 64, 64, scale, scale, rotation);
	}
	
	public void update(float delta)
	{	
		// Counts updates, not delta: countdown reaches 0 after 130 updates, and removal comes on
		// the 131st.
		if(countdown > 0)
			countdown -= 1;
		else
		{
			effect.allowCompletion();
			removeFlag = true;
		}	
	}
	
	public void actOnArea(ArrayList<Sheep> sheeps)
	{
		for(int i = 0; i < sheeps.size(); i++)
		{
			Sheep sheep = sheeps.get(i);
			float dist = (float) Math.sqrt(Math.pow(sheep.x - x, 2) + Math.pow(sheep.y - y, 2));
			if(dist < sheep.radius + radius)
			{
				sheep.applyFire(combo, power);
			}
		}
	}
}
