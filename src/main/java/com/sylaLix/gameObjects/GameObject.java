/*
 * Base class for placed or thrown objects: subclasses override update, render and actOnArea, while
 * the base supplies position, an auxiliary velocity, a removal flag, pairwise collision rules and
 * serialization. checkCollision handles three type pairings: napalm overlapping ice breaks the
 * ice, and two overlapping ice cubes are pushed apart one unit each, recursively, until they stop
 * overlapping, at which point collideObjects trades momentum through auxVelX and auxVelY. getSpeed
 * and getDirection read that auxiliary velocity. serialize writes type, position and the auxiliary
 * velocity into a SerialObject, which subclasses extend with their own fields.
 */
package com.sylaLix.gameObjects;

import com.sylaLix.Constants;
import com.sylaLix.SerialObject;
import com.sylaLix.scoring.Combo;
import com.sylaLix.sheepStuff.Sheep;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.welsavo.util.VectorMath;

import java.util.ArrayList;

public class GameObject 
{
	/**
	 * Type codes held in type and compared by checkCollision to pick a collision rule.
	 */
	public static final int NAPALM = 0;
	public static final int PROX_MINE = 1;
	public static final int ICE = 2;
	public static final int FIREWORK = 3;
	public static final int SHURIKEN = 4;
	public static final int NAPALM_STRONG = 5;
	public Combo combo;
	public boolean removeFlag = false;
	public boolean collidable = false;
	public float x;
	public float y;
	public float radius;
	public float auxVelX;
	public float auxVelY;
	TextureRegion texture;
	public ParticleEffect effect;
	public int type;
	/**
	 * Cap on the share of speed collideObjects passes on, reached only when moving straight at the
	 * other object.
	 */
	private static final float FRICTION = .94f;
	
	public void update(float delta)
	{
		// per frame update
	}
	
	public void render(SpriteBatch sb)
	{
		// per frame render
	}
	
	public void actOnArea(ArrayList<Sheep> sheeps)
	{
		// per frame -> do stuff to sheeps in area
	}
	
	public boolean checkCollision(GameObject otherObject)
	{
		return checkCollision(otherObject, false);
	}
	
	/**
	 * rechecking marks the recursive calls made while separating two ice cubes; only such a call,
	 * once the pair no longer overlaps, runs collideObjects and returns true.
	 */
	public boolean checkCollision(GameObject otherObject, boolean rechecking)
	{
		boolean collided = false;
		if(type == NAPALM && otherObject.type == ICE)
		{
			boolean overlapping = distance(this, otherObject) < (this.radius + otherObject.radius);
			if(overlapping)
			{
				((Ice) otherObject).breakIt();
			}
		}
		else if(type == ICE && otherObject.type == NAPALM)
		{
			boolean overlapping = distance(this, otherObject) < (this.radius + otherObject.radius);
			if(overlapping)
			{
				((Ice) this).breakIt();
			}
		}
		else if(type == ICE && otherObject.type == ICE)
		{
			boolean overlapping = distance(this, otherObject) < (this.radius + otherObject.radius);
			if(overlapping)
			{
				// Angle from the other cube to this one; each cube then moves one unit away along
				// it, so the gap grows by up to two per round until the recursion finds them
				// apart.
				float angleDiff = VectorMath.atanPos((this.y - otherObject.y), (this.x - otherObject.x));
				this.moveByRads(angleDiff, 1);
				otherObject.moveByRads(angleDiff + Math.PI, 1);
				this.checkCollision(otherObject, true);	
			}
			else if(rechecking)
			{
				collideObjects(otherObject);
				collided = true;
			}
		}
		return collided;
	}
	
	// transfers momentum between the two objects; always returns false
	public boolean collideObjects(GameObject otherObject)
	{
		float outAngle = VectorMath.atanPos((otherObject.y - this.y),(otherObject.x - this.x));
		// Share of speed passed on: FRICTION when moving straight at the other object, falling
		// linearly to 0 at 0.65π off, e.g. 0.325π off gives 0.47. The angle off is taken the short
		// way round.
		float percentToTransfer = FRICTION * (float) Math.max(0,(Math.PI*.65f - VectorMath.angleApart(outAngle, this.getDirection()))/(Math.PI*.65f));

		float tSpeed = this.getSpeed();
		// With massRatio 1 both directions use the same factor, so neither side is treated as
		// heavier.
		float massRatio = 1;
		// Both transfers are worked out before any velocity changes, so the second half also reads
		// the other object's speed as it was before the exchange.
		double otherObjectTVelX = ((1/massRatio) * percentToTransfer * tSpeed * Math.cos(outAngle));
		double otherObjectTVelY = ((1/massRatio) * percentToTransfer * tSpeed * Math.sin(outAngle));

		tSpeed = otherObject.getSpeed();
		outAngle = VectorMath.atanPos((this.y - otherObject.y),(this.x - otherObject.x));
		percentToTransfer = FRICTION * (float) Math.max(0,(Math.PI*.65f - VectorMath.angleApart(outAngle, otherObject.getDirection()))/(Math.PI*.65f));
		
		// Each side only gains velocity here; nothing is taken off the object that gave it.
		this.auxVelX += (float) (massRatio * tSpeed * Math.cos(outAngle)) * percentToTransfer;
		this.auxVelY += (float) (massRatio * tSpeed * Math.sin(outAngle)) * percentToTransfer;		
		otherObject.auxVelX += otherObjectTVelX;
		otherObject.auxVelY += otherObjectTVelY;
		
		return false;
	}
	
	public void moveByRads(double rads, float amount)
	{
		x += amount * Math.cos(rads);
		y += amount * Math.sin(rads);
	}
	
	private float distance(GameObject obj1, GameObject obj2)
	{
		return (float) Math.sqrt( Math.pow(obj1.x - obj2.x, 2) + Math.pow(obj1.y - obj2.y, 2));
	}
	
	public float getDirection()
	{
		return VectorMath.atanPos(this.auxVelY, this.auxVelX);
	}
	
	public float getSpeed()
	{
		// Manhattan length |vx| + |vy| rather than Euclidean; for example, velocity (3, 4) gives
		// 7, not 5.
		return Math.abs(this.auxVelX) + Math.abs(this.auxVelY);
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
		return so;
	}
}
