/*
 * Proximity mine with three phases driven by one countdown. While arming, its detection ring grows
 * from nothing to detectRadius. Once armed, any sheep inside detectRadius triggers it. After
 * triggering, the ring shrinks over TRIGGERTIME updates before the blast. While arming, a sheep
 * inside the growing ring adds one back to the countdown at each area check, which holds the
 * arming still. Upgrade levels read from State shorten arming at level 2, and at level 3 make
 * explode deliver three combo hits before the final blast.
 */
package com.sylaLix.gameObjects;

import com.sylaLix.Art;
import com.sylaLix.Sounds;
import com.sylaLix.State;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.scoring.Combo;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepStuff.Sheep;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class ProxMine extends GameObject 
{
	
	public float detectRadius = 40;
	public float bombRadius = 60;
	/**
	 * Updates to arm; at prox mine upgrade level 2 or more, only 10.
	 */
	private int PRIMETIME = 120;
	private int TRIGGERTIME = 30;
	private float countdown;
	private int explodeCount;
	public boolean triggered;
	private boolean primed;
	private GameScreen gameRef;
	
	public ProxMine(float x, float y, GameScreen gameRef)
	{
		Sounds.setMine.play();
		type = PROX_MINE;
		collidable = false;
		explodeCount = 0;
		this.x = x;
		this.y = y;
		this.gameRef = gameRef;
		this.triggered = false;
		this.primed = false;
		texture = Art.proxMineGO;
		if(State.getItemInfo(State.PROX_MINE_INFO).upgradeLevel >= 2)
			PRIMETIME = 10;
		countdown = PRIMETIME;
	}
	
	public void render(SpriteBatch sb)
	{
		float radius;
		
		// choose the radius of the detonation graphic
		if(!primed)
			radius = detectRadius * (1 - (countdown/PRIMETIME));
		else if(triggered)
			radius = (float) (detectRadius * (Math.pow((countdown/TRIGGERTIME), 1.6)));
		else
			radius = detectRadius;
		
		sb.draw(texture, x - 10, y - 10, 20, 20);
		sb.draw(Art.proxRadius, x - radius, y - radius, radius * 2, radius * 2);
	}
	
	public void update(float delta)
	{
		// An armed but untriggered mine holds its countdown still until a sheep triggers it.
		if(!primed || triggered)
			countdown -= 1;
		if(countdown <= 0)
		{
			if(!primed)
			{
				// The countdown is reused: on arming it is reloaded with the trigger delay, which
				// runs once the mine is triggered.
				countdown = TRIGGERTIME;
				primed = true;
			}
			if(primed)
			{
				if(triggered)
					explode();
			}
			
		}	
	}
	
	public void actOnArea(ArrayList<Sheep> sheeps)
	{
		if(!primed)
		{
			float radius = detectRadius * (1 - (countdown/PRIMETIME));
			for(int i = 0; i < sheeps.size(); i++)
			{
				Sheep sheep = sheeps.get(i);
				float dist = (float) Math.sqrt(Math.pow(sheep.x - x, 2) + Math.pow(sheep.y - y, 2));
				if(dist < radius)
				{
					 countdown += 1;	// delays setup if sheep are in range and countdown is still running
					 return;
				}
			}
		}
		else if(primed && !triggered)
		{
			for(int i = 0; i < sheeps.size(); i++)
			{
				Sheep sheep = sheeps.get(i);
				float dist = (float) Math.sqrt(Math.pow(sheep.x - x, 2) + Math.pow(sheep.y - y, 2));
				if(dist < detectRadius)
				{
					trigger();
				}
			}
		}		
	}
	
	private void trigger()
	{
		triggered = true;
	}
	
	public void explode()
	{
		if(explodeCount < 3 && State.getItemInfo(State.PROX_MINE_INFO).upgradeLevel >= 3)
		{
			if(explodeCount == 0)
			{
				combo = new Combo(gameRef);
				combo.lockInWithDelay(x, y, 100);
			}
			// Restarts the 30-update trigger delay; triggered stays true, so update calls explode
			// again, giving hits at explodeCount 0, 1 and 2 before the final blast.
			countdown = 30;
			explodeCount++;
			gameRef.bombHit(x, y, Bomb.MINE, combo);
		}
		else
		{
			gameRef.bombHit(x, y, Bomb.MINE);
			removeFlag = true;
		}		
	}
}
