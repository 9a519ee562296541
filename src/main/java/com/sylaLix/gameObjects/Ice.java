/*
 * Ice cube that slides with its auxiliary velocity, losing 5% of it each update, and is used up by
 * the first sheep within reach whose applyIce accepts it. bounce sets its velocity straight away
 * from a given point, and breakIt plays a shatter sound, shows a burst and flags the cube for
 * removal.
 */
package com.sylaLix.gameObjects;

import com.sylaLix.Art;
import com.sylaLix.ParticleEffectManager;
import com.sylaLix.Sounds;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepStuff.Sheep;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Ice extends GameObject 
{
	public float detectRadius = 40;
	public float bombRadius = 40;
	private float rotation;
	private GameScreen gameRef;
	private float scale;
	
	public Ice(float x, float y, GameScreen gameRef)
	{
		type = ICE;
		collidable = true;
		
		this.gameRef = gameRef;
		radius = 16;
		// The texture is 64 across, so radius 16 gives scale 0.5 and draws the cube 32 wide,
		// matching its collision diameter.
		scale = radius / 32;
		
		this.x = x;
		this.y = y;

		texture = Art.iceCube;
	}
	
	public void render(SpriteBatch sb)
	{
		sb.draw(texture, x - 32, y - 32, 32, 32, 64, 64, scale, scale, rotation);
	}
	
	public void update(float delta)
	{	
		x += auxVelX;
		y += auxVelY;
		auxVelX *= .95f;
		auxVelY *= .95f;
	}
	
	public void bounce(float x, float y, float bounceVel)
	{
		float angle = (float) Math.atan2(this.y - y, this.x - x);
		this.auxVelX = (float) (bounceVel * Math.cos(angle));
		this.auxVelY = (float) (bounceVel * Math.sin(angle));
	}
	
	public void actOnArea(ArrayList<Sheep> sheeps)
	{
		for(int i = 0; i < sheeps.size(); i++)
		{
			Sheep sheep = sheeps.get(i);
			float dist = (float) Math.sqrt(Math.pow(sheep.x - x, 2) + Math.pow(sheep.y - y, 2));
			// Once one sheep has taken the cube, removeFlag short-circuits the test, so applyIce
			// is not called for the later sheep in the loop.
			if(dist < sheep.radius + radius && !removeFlag && (sheep.applyIce(this)))
			{
				this.removeFlag = true;
			}
		}
	}
	
	public void breakIt()
	{
		Sounds.shatter.play();
		ParticleEffectManager.effectAt(ParticleEffectManager.ICE_BURST, x, y, gameRef.effects);
		removeFlag = true;
	}
}
