/*
 * Defines the base sheep: position, steered velocity, leftover collision velocity, wander
 * steering, timed effects and combo membership, with default hooks that subtypes override. Each
 * update moves by half the steered velocity plus half the leftover velocity, decays the leftover,
 * advances waddle and wander, then updates effects and flags the sheep for removal once it is far
 * offscreen. checkSheepCollision pushes overlapping pairs apart one unit per recursive call, then
 * trades momentum into the leftover velocities and fires both collision hooks. Bomb and fire
 * deaths set removeFlag, call sheepExplode and join a combo. initWithData or initFromSerialization
 * must run before update, since they set gameRef.
 */
package com.sylaLix.sheepStuff;

import com.sylaLix.Constants;
import com.sylaLix.Game;
import com.sylaLix.SerialObject;
import com.sylaLix.Sounds;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.gameObjects.Ice;
import com.sylaLix.gameObjects.Napalm;
import com.sylaLix.scoring.Combo;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepEffects.FireEffect;
import com.sylaLix.sheepEffects.IceEffect;
import com.sylaLix.sheepEffects.SheepEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.welsavo.util.VectorMath;

import java.io.Serializable;
import java.util.ArrayList;

public class Sheep implements Serializable {
	/**
	 * Type ids used in switches across subtypes; the values are not contiguous, and no constant
	 * here uses 4.
	 */
	public static final int WHITE  = 0;
	public static final int INK = 5;
	public static final int BLACK  = 1;
	public static final int ROCKET = 2;
	public static final int NINJA  = 3;
	public static final int SHIELD = 6;
	public static final int FAT_WHITE = 7;
	public static final int SAMURAI = 8;
	public static final int SUMO = 9;
	public static final int FIREWORK = 10;
	public static final int RAM = 11;
	public static final int VIKING = 12;
	public static final int ICE = 13;
	public static final int RAMMOTH = 14;
	public static final int DEVIL = 15;
	public static final int ANGEL = 16;
	public static final int GOLD = 17;

	public boolean scorePopped = false;

	public boolean iceable = true;
	
	/**
	 * Scales the share of speed passed on in collideSheeps.
	 */
	private static final float FRICTION = 0.94f;
	public  float x;
	public  float y;
	// left over velocity from collisions
	protected float auxVelX;
	protected float auxVelY;
	protected float velX;
	protected float velY;
	protected float accelX;
	protected float accelY;
	/**
	 * Heading is in radians and drives steering.
	 */
	protected float headingAngle;

	protected boolean onFire;

	public boolean onIce;
	
	/**
	 * Degrees for sprite rotation, derived as 180 * headingAngle / PI - 90, so a heading of 0 rad
	 * gives -90 degrees.
	 */
	public float facingAngle;
	public TextureRegion graphic;

	/**
	 * Sprite rotation in degrees: facingAngle plus waddleAmount * cos(waddleFactor).
	 */
	public float waddle;
	protected float waddleFactor;
	protected float waddleAmount = 17;
	protected float waddleInc = 0.1f;
	public  boolean isNaked  = false;
	public  float speed = 3;
	public  float radius = 16;
	public  boolean removeFlag    = false;
	public  boolean collisionFlag = false;
	public  boolean shortPhysics  = false;
	public  boolean reactive      = false;
	protected float mass      = 1;
	public  int type;

	// this is relative to heading angle
	protected float wanderRate;
	protected float wanderLeaning;
	protected float wanderMultFactor;

	/**
	 * In collisions the sheep with the lower value is moved and takes on velocity; when the values
	 * are equal, both are.
	 */
	public  int immovableFactor = 0;
	public  Combo combo;
	public  float score;
	public  int deathBomb;
	public  int color;
	public  ParticleEffect effect;
	public  float multiplier = 1;
	public  ArrayList<SheepEffect> sheepEffects = new ArrayList<SheepEffect>();
	protected float wanderOffset;
	protected boolean invuln;

	
	protected GameScreen gameRef;

	public Sheep() {
		// The random phase keeps sheep from waddling in step.
		waddleFactor = (float)(Math.random() * Math.PI * 2);
		wanderOffset = (float)(Math.PI * 2);
	}

	/**
	 * The wanderRate parameter shadows the field. The field gets 0.05 times it, while
	 * wanderMultFactor uses the raw value, with its sign set by wander (-1 or 1) and zero for any
	 * other value. For example, rate 2 with wander 1 gives a field of 0.1 and a factor of 0.03.
	 */
	public void initWithData (float directionRads, Vector2 position, 
			float wanderRate, float wanderLean, GameScreen gRef,
			int wander) {
		gameRef = gRef;
		// Speed must already be set, usually by the subtype constructor, because the first
		// velocity is speed along the direction.
		velX = (float)(speed*Math.cos(directionRads));
		velY = (float)(speed*Math.sin(directionRads));
		this.wanderRate    = 0.05f * wanderRate;
		this.wanderLeaning = wanderLean;
		if (wander == -1) {
			this.wanderMultFactor = -0.015f * wanderRate;
		} else if (wander == 1) {
			this.wanderMultFactor =  0.015f * wanderRate;
		} else {
			this.wanderMultFactor = 0;
		}
		headingAngle = directionRads;
		facingAngle  = directionRads;
		x = position.x;
		y = position.y;
		updateView();
	}
	
	public void clearInvulnerable() {
		invuln = false;
	}
	
	public boolean isInvuln() {
		return this.invuln;
	}
	public void react(Bomb b, int bombX, int bombY) {
	}
	public void reactOnHit(float x, float y) {
	}

	/**
	 * The removeFlag guard keeps repeated fire ticks from exploding or scoring the sheep twice.
	 */
	public void fireDamage () {
		if (!removeFlag) {
			gameRef.sheepExplode(x - radius, y - radius, type, color);
			addToCombo(combo);
			removeFlag = true;
		}
	}
	
	/**
	 * Only the first application takes effect; strong napalm burns for 5 ticks and anything else
	 * for 3.
	 */
	public void applyFire (Combo c, int power) {
		if (!onFire) {
			c.updateCleanup(130);
			deathBomb = Bomb.NAPALM;
			addToCombo(c);
			onFire = true;
			int ticks = 3;
			if (power == Napalm.STRONG) { ticks = 5; }
			sheepEffects.add(new FireEffect(this, gameRef, ticks));
		}
	}
	
	public boolean applyIce(Ice ice) {
		boolean result = true;
		// Returns false when the sheep is removed, not iceable or already iced.
		if (!removeFlag && iceable && !onIce) {
			onIce = true;
			sheepEffects.add(new IceEffect(this, gameRef));
		} else {
			result = false;
		}
		return result;
	}
	
	/**
	 * Cleans up every ice effect while the sheep is iced.
	 */
	public void removeIce() {
		if (onIce) {
			this.onIce = false;
			for (int i = 0; i < sheepEffects.size(); i++) {
				if (sheepEffects.get(i).type == SheepEffect.ICE) {
					sheepEffects.get(i).cleanup();
				}
			}
		}
	}

	protected void updateView() {

	}

	public void updateViewAfterCollision () {
	}

	public void setVelocity(float x, float y) {
		velX = x;
		velY = y;
	}

	public Vector2 getCenterPoint() {
		return new Vector2(x, y);
	}

	public float getRadius() {
		return radius;
	}

	public void moveByRads(double angle, float distance) {
		x += distance * Math.cos(angle);
		y += distance * Math.sin(angle);
	}

	public boolean checkSheepCollision(Sheep sheepToCheck) {
		return checkSheepCollision(sheepToCheck, false);
	}
	/**
	 * Overlap means the center distance is below the radius sum. Without short physics, each
	 * overlapping call moves the pair one unit apart and recurses with rechecking true. The first
	 * non-overlapping recheck trades momentum, fires the hooks and returns true. For example, two
	 * radius-16 sheep 30 apart with equal factors end up 32 apart after one step, which is no
	 * longer under 32. With short physics, overlap only fires the hooks and returns false.
	 */
	public boolean checkSheepCollision(Sheep sheepToCheck, boolean rechecking) {
		boolean result = false;
		boolean shortcircuit;
		if (shortPhysics || sheepToCheck.shortPhysics) {
			shortcircuit = true;
		} else {
			shortcircuit = false;
		}
		boolean overlapping;
		if (distance(this, sheepToCheck) < this.radius + sheepToCheck.radius) {
			overlapping = true;
		} else {
			overlapping = false;
		}
		
		if (overlapping && !shortcircuit) {
			// angleDiff points from the other sheep to this one, so moving this by angleDiff and
			// the other by angleDiff + PI separates them.
			float angleDiff = VectorMath.atanPos(this.y - sheepToCheck.y,
												 this.x - sheepToCheck.x);
			// need to push to non colliding space
			if (immovableFactor < sheepToCheck.immovableFactor) {
				moveByRads (angleDiff, 1f); }
			if (sheepToCheck.immovableFactor < immovableFactor) {
				sheepToCheck.moveByRads (angleDiff + Math.PI, 1f); }
			if (immovableFactor == sheepToCheck.immovableFactor) {
				moveByRads (angleDiff, 1f);
				sheepToCheck.moveByRads (angleDiff + Math.PI, 
														1f);
			}
			// Each recursion level moves the pair one more unit, so the depth grows with the
			// overlap.
			checkSheepCollision (sheepToCheck, true);
		} else if (rechecking) {

			collideSheeps(sheepToCheck);

		if (collisionFlag) {
			collision(sheepToCheck);
		}
		if (sheepToCheck.collisionFlag) {
			sheepToCheck.collision(this);
		}
			
			result = true;
		} else if (overlapping && shortcircuit) {
			if (collisionFlag) {collision(sheepToCheck);}
			if (sheepToCheck.collisionFlag) {sheepToCheck.collision(this);}
		}
		return result;
	}

	public void collision(Sheep s) {
	}

	private void setCollisions(Sheep elemB) {
	}

	public void stepBack(float percent) {
		x -= velX*percent;
		y -= velY*percent;
	}

	/**
	 * Keeps the direction and resets the magnitude to speed.
	 */
	public void normalizeVelocity() {
		float tAngle = (float)Math.atan2(velY, velX);
		velX = (float)(speed * Math.cos(tAngle));
		velY = (float)(speed * Math.sin(tAngle));
	}
	
	/**
	 * Sets both sheep to move apart along the line between centers at magnitude 5.
	 */
	public void bounceSheepsOnTangent(Sheep elemB) {
		float outAngle = (float)Math.atan2(elemB.y - this.y, elemB.x - this.x);
		elemB.velX = (float)(Math.cos(outAngle) * 5);
		elemB.velY = (float)(Math.sin(outAngle) * 5);
		outAngle = (float)Math.atan2(this.y - elemB.y, this.x - elemB.x);
		this.velX = (float)(Math.cos(outAngle) * 5);
		this.velY = (float)(Math.sin(outAngle) * 5);
	}

	/**
	 * Speed is measured as the sum of absolute components, not Euclidean length: a velocity of (3,
	 * 4) gives 7.
	 */
	public float currentSpeed() {
		return Math.abs(velX) + Math.abs(velY);
	}
	
	public void collideSheeps(Sheep elemB) {
		float theta = VectorMath.atanPos(elemB.y - this.y,
				 				 elemB.x - this.x);

		// share of speed passed on falls off with the angle between travel direction and contact,
		// taken the short way round
		float magpercent    = (float) Math.max(0, (2.04203514993196 - VectorMath.angleApart(theta, getDirection()))/2.04203514993196);
		// Example: a sheep moving straight at elemB has an angle apart of 0, a share of 1, then
		// 0.94 after friction. At speed 4, elemB gains 3.76 along theta.
		magpercent *= FRICTION;
			float tSpeed = getSpeed();
			float massRatio = 1;
			double b2TVelX = 1 / massRatio * magpercent * tSpeed*Math.cos(theta);
			double b2TVelY = 1 / massRatio * magpercent * tSpeed*Math.sin(theta);
			tSpeed = elemB.getSpeed();
			// The second pass swaps roles: elemB's speed pushes back on this sheep along the
			// direction from elemB to this.
			theta = VectorMath.atanPos(this.y - elemB.y,
																		 this.x - elemB.x);
			magpercent = FRICTION * (float) Math.max(0, (2.04203514993196 - VectorMath.angleApart(theta, elemB.getDirection()))/2.04203514993196);
			// The gains go into auxVel only, and updateSpeed decays them by 5% per update.
			if (immovableFactor < elemB.immovableFactor) {
				auxVelX += (float) (massRatio * tSpeed*Math.cos(theta))*magpercent;
				auxVelY += (float) (massRatio * tSpeed*Math.sin(theta))*magpercent;
			}
			if (elemB.immovableFactor < immovableFactor) {
				elemB.auxVelX += (float) b2TVelX;
				elemB.auxVelY += (float) b2TVelY;
			}
			if (immovableFactor == elemB.immovableFactor) {
				auxVelX += (float) (massRatio * tSpeed*Math.cos(theta))*magpercent;
				auxVelY += (float) (massRatio * tSpeed*Math.sin(theta))*magpercent;
				elemB.auxVelX += (float) b2TVelX;
				elemB.auxVelY += (float) b2TVelY;
			}
	}

	/**
	 * Direction includes the leftover velocity, so knocks change the angle used in collideSheeps.
	 */
	public float getDirection() {
		return VectorMath.atanPos(velY + auxVelY, velX + auxVelX);
	}

	public float getSpeed() {
		return Math.abs(velX) + Math.abs(velY) + 
				 Math.abs(auxVelX) + Math.abs(auxVelY);
	}

	public void moveByTimeStep(float step) {
		x += velX*step;
		y += velY*step;
	}
	private float distance(Sheep obj1, Sheep obj2) {
		return (float)Math.sqrt(Math.pow(obj1.x - obj2.x, 2) + Math.pow(obj1.y - obj2.y, 2));
	}

	public void die() {

	}

	/**
	 * By default any bomb kills, whatever the strength or distance. It returns false if the sheep
	 * was already removed.
	 */
	public boolean hitByBomb(float centerX, float centerY, float distanceFromMarker,
			int strength, int bombType, Combo combo) {
		boolean result = true;
		if (!removeFlag) {
			gameRef.sheepExplode(this.x - radius, this.y - radius, type, color);
			addToCombo(combo);
			Sounds.playSheepNoise(1);
			removeFlag = true;
			deathBomb = bombType;
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Leaving the previous combo first keeps the sheep in at most one combo on this path; c must
	 * be non-null.
	 */
	public void addToCombo(Combo c) {
		if(this.combo != null) {
			removeFromCombo();
		}
		this.combo = c;
		c.addSheep(this);
	}

	public void removeFromCombo () {
		combo.removeSheep(this);
	}

	public void update (float delta) {
		// Moves first, then ticks effects, then checks bounds.
		updateSpeed(delta);
		updateEffects(delta);
		cleanupIfOffscreen();
	}

	protected void cleanupIfOffscreen() {
		// Uses a 100-unit margin past each edge before removal.
		if (this.y > Game.GAME_HEIGHT + 100 || this.y < -100 ||
			this.x < -100 || this.x   > Game.GAME_WIDTH + 100) {
			removeFlag = true;
		}
	}

	protected void updateSpeed (float delta) {
		// The delta parameter is unused, so movement is per call: half the steered velocity plus
		// half the leftover velocity.
		this.x += velX*0.5 + auxVelX * 0.5f;
		this.y += velY*0.5 + auxVelY * 0.5f;
		auxVelX *= 0.95f;
		auxVelY *= 0.95f;

		waddle  = (float)(facingAngle + waddleAmount * Math.cos(waddleFactor));
		waddleFactor += waddleInc;
		// Heading drifts by wanderMultFactor * (cos(wanderOffset) + wanderLeaning), so a zero
		// factor keeps the heading fixed.
		headingAngle -= wanderMultFactor * (Math.cos(wanderOffset) + wanderLeaning);
		wanderOffset += wanderRate * 0.4f;
		// Velocity eases halfway toward speed along the heading each update.
		velX = (float)(this.velX*0.5 + speed*Math.cos(headingAngle)*0.5);
		velY = (float)(this.velY*0.5 + speed*Math.sin(headingAngle)*0.5);
		facingAngle = (float)(180 * headingAngle / Math.PI - 90);
	}
	
	protected void updateEffects(float delta) {
		// Walking backwards lets removal happen without skipping the next element.
		for (int i = sheepEffects.size() -1; i >= 0; i--) {
			if (sheepEffects.get(i).removeFlag) {
				sheepEffects.remove(i);
			} else {
				sheepEffects.get(i).update();
			}
		}
	}
	
	public void render(SpriteBatch sb) {
		sb.draw(graphic, x - radius, y - radius, 
				radius, radius,//x, y
				radius * 2, 2 * radius, //widthheight
				1, 1, waddle);
	}
	public void cleanup() {
		if (effect != null) {
			effect.allowCompletion();
		}
		cleanupEffects();
	}
	
	public void cleanupEffects() {
		for (int i = sheepEffects.size() -1; i >= 0; i--) {
			sheepEffects.get(i).cleanup();
			sheepEffects.remove(i);
		}
	}
	
	/**
	 * Fire and ice are stored as 0/1 flags in a1 and a2, and subtypes put their own state in a3.
	 * Combo, score, speed and waddle phase are not written.
	 */
	protected SerialObject standardSerialize() {
		SerialObject so = new SerialObject();
		so.metaType = Constants.SHEEP;
		so.type = type;
		so.x = x;
		so.y = y;
		so.vx = velX;
		so.vy = velY;
		so.avx = auxVelX;
		so.avy = auxVelY;
		so.wR = wanderRate;
		so.wL = wanderLeaning;
		so.wMF = wanderMultFactor;
		so.hA = headingAngle;
		so.a1 = this.onFire ? 1 : 0;
		so.a2 = this.onIce ? 1 : 0;
		return so;
	}
	
	public SerialObject serialize() {
		return standardSerialize();
	}
	
	/**
	 * A saved fire restarts through the overridable applyFire with a new registered combo at
	 * normal power. Ice is re-added directly without the applyIce checks.
	 */
	protected void standardDeserialize(SerialObject so, GameScreen gs) {
		this.gameRef = gs;
		this.x 					= so.x;
		this.y 					= so.y;
		this.velX 			= so.vx;
		this.velY 			= so.vy;
		this.auxVelX 		= so.avx;
		this.auxVelY 		= so.avy;
		this.wanderRate     = so.wR;
		this.wanderLeaning  = so.wL;
		this.wanderMultFactor = so.wMF;
		this.headingAngle   = so.hA;
		// Facing and waddle are recomputed from the heading instead of being stored.
		this.facingAngle    = (float)(180 * headingAngle / Math.PI - 90);
		this.waddle         = (float)(facingAngle + waddleAmount * Math.cos(waddleFactor));
		if (so.a1 == 1) {
			this.combo = new Combo(gameRef);
			gs.addCombo(this.combo);
			applyFire(this.combo, Napalm.NORMAL); 
		}
		if (so.a2 == 1) {
			onIce = true;
			sheepEffects.add(new IceEffect(this, gameRef));
		}
	}
	
	public void initFromSerialization(SerialObject so, GameScreen gs) {
		standardDeserialize(so, gs);
	}
}
