/*
 * Groups the sheep and game objects that belong to one scoring event and pays out a single
 * combined score once every member has been removed. The constructor registers the combo with the
 * GameScreen. Each call to update pops a score effect for every newly removed sheep. Once
 * isComplete holds, update adds score() to the game total, shows the combined figure and unlinks
 * every member through cleanupCombo. cleanupDelay counts down on every update and holds completion
 * off until it reaches zero.
 */
package com.sylaLix.scoring;

import com.sylaLix.AchievementManager;
import com.sylaLix.gameObjects.GameObject;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepStuff.Sheep;

import java.util.ArrayList;

public class Combo {

	/**
	 * Values for center, which decides where the combined score appears: at cx,cy for BOMB or
	 * OBJECT, or at the last sheep for SHEEP.
	 */
	private final int BOMB = 0;
	private final int SHEEP = 1;
	private final int OBJECT = 2;
	
	
	public boolean removeFlag;
	
	public ArrayList<Sheep> sheeps;
	public ArrayList<GameObject> gameObjects;
	public ArrayList<ScoreEffect> scoreEffects;
	
	private int center;
	private int points;
	
	private float cx, cy;
	
	public int cleanupDelay;
	
	private GameScreen gameRef;
	
	public Combo(GameScreen gameRef) {
		this.gameRef = gameRef;
		
		removeFlag = false;
		
		sheeps = new ArrayList<Sheep>();
		gameObjects = new ArrayList<GameObject>();
		scoreEffects = new ArrayList<ScoreEffect>();
		
		center = SHEEP;
		
		gameRef.addCombo(this);
	}
	
	public void lockInWithDelay(float cx, float cy, int cleanupDelay) {
		this.cleanupDelay = cleanupDelay;
		this.cx = cx;
		this.cy = cy;
		this.center = BOMB;
	}
	
	public void addSheep(Sheep sheep) {
		sheeps.add(sheep);
	}
	
	public void removeSheep(Sheep sheep) {
		sheeps.remove(sheep);
	}
	
	public void addGameObject(GameObject gameObject) {
		gameObjects.add(gameObject);
	}
	
	/**
	 * Example: two sheep scoring 5 and 10, each with multiplier 0.5, plus 3 bonus points give 15 *
	 * 2.0 + 3 = 33, which rounds up to 35.
	 */
	public float score() {
		float score = 0;
		float multiplier = 1.0f;
		for(int i = 0; i < sheeps.size(); i++) {
			score += sheeps.get(i).score;
			multiplier += sheeps.get(i).multiplier;
		}
		
		// A lone sheep gets no multiplier, whatever its own multiplier is.
		if(sheeps.size() == 1) multiplier = 1;
		
		multiplier = Math.min(4, multiplier);
		score = score * multiplier + points;
		
		score = Math.round(score);
		
		// Rounds up to the next multiple of 5; a multiple of 5 gets 0 added.
		int addum = (int) ((5 - (score % 5)) % 5);
		
		return score + addum;
	}
	
	public void addBonusPoints(float bonusPoints) {
		// Fractional bonus is dropped, and the bonus is added after the multiplier.
		this.points += (int) bonusPoints;
	}
	
	public void update() {
		// The decrement comes before the completion check, so a delay of 1 lets the combo complete
		// on the first update.
		cleanupDelay--;
		
		ScoreEffect lastEffect = null;
		
		for(int i = 0; i < sheeps.size(); i++) {
			// scorePopped stops a sheep from popping its score again on later updates.
			if(sheeps.get(i).removeFlag && !sheeps.get(i).scorePopped) {
				Sheep sheep = sheeps.get(i);
				sheep.scorePopped = true;
				lastEffect = new ScoreEffect(sheep.x, sheep.y, sheep.score);
				gameRef.scoreEffectAt(lastEffect);
			}
		}
		
		if(isComplete()) {
			if(sheeps.size() > 0) {
				int score = (int) score();
				removeFlag = true;
				gameRef.addScore(score);
				
				// With several sheep, the last single-sheep popup is cut short and replaced by the
				// combined total; a single sheep keeps its own popup.
				if(sheeps.size() > 1) {
					Sheep sheep = sheeps.get(sheeps.size() - 1);
					
					if(lastEffect != null) {
						lastEffect.cancel();
					}
					
					if(center == BOMB || center == OBJECT) {
						gameRef.scoreEffectAt(new ScoreEffect(cx, cy, score));
					}
					else {
						gameRef.scoreEffectAt(new ScoreEffect(sheep.x, sheep.y, score));
					}
				}
			}
			
			cleanupCombo();			
		}
	}
	
	public boolean isComplete() {
		if(cleanupDelay <= 0) {
			
			int i;
			
			for(i = 0; i < sheeps.size(); i++) {
				if(!sheeps.get(i).removeFlag) {
					// Records which kind of member is still pending, so the placement of the total
					// follows the last thing waited on.
					center = SHEEP;
					return false;
				}
			}
			
			for(i = 0; i < gameObjects.size(); i++) {
				if(!gameObjects.get(i).removeFlag) {
					center = OBJECT;
					return false;
				}
				// Once every object is removed, the last object's position becomes the point where
				// the total is drawn.
				if(i == gameObjects.size() - 1) {
					cx = gameObjects.get(i).x;
					cy = gameObjects.get(i).y;
				}
			}
			
			return true;
		}
		return false;
	}
	
	public void cleanupCombo() {
		// Achievements are checked before the lists are emptied; each removed member has its combo
		// link cleared.
		AchievementManager.checkComboAchievement(this);
		int i;
		for(i = sheeps.size() - 1; i >= 0; i--) {
			sheeps.remove(i).combo = null;
		}
		
		for(i = gameObjects.size() - 1; i >= 0; i--) {
			gameObjects.remove(i).combo = null;
		}
	}
	
	public void updateCleanup(int lifetime) {
		// Only ever extends the delay, to two updates past the given lifetime.
		cleanupDelay = Math.max(cleanupDelay, lifetime + 2);
	}
}
