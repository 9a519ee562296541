/*
 * Delays a sheep launch. launch stores a start point, an end point and a frame count, and each
 * update call counts one frame whatever delta is. When the count reaches the target, the bomb
 * removes itself and spawns a sheep of the stored type, aimed from the start toward the end. It
 * then places the sheep at the start point and registers the combo that lockInWithCombo stored, so
 * lockInWithCombo must run before the bomb fires.
 */
package com.sylaLix.bombs;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.State;
import com.sylaLix.scoring.Combo;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepEffects.FireEffect;
import com.sylaLix.sheepStuff.RamSheep;
import com.sylaLix.sheepStuff.RocketSheep;
import com.sylaLix.sheepStuff.SamuraiSheep;
import com.sylaLix.sheepStuff.Sheep;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class InsaneSheepPosse extends Bomb {

	private int sheepType;
	private float angle;

	private Combo combo;

	public InsaneSheepPosse(GameScreen game) {
		super(game, ISP);

		tf = 1;
		cf = -1;

		graphic = Art.isp;

		currentReady = 0;
		isReady = false;
	}

	@Override
	public void lockInWithCombo(Combo c, float delay) {
		combo = c;
		// Keeps the larger of the combo's delay and this one, adds one frame and truncates: an
		// existing 10 and a delay of 12.5 give 13.
		combo.cleanupDelay = (int) (Math.max(combo.cleanupDelay, delay) + 1);
	}

	public void launch(float startX, float startY, float endX, float endY, float time, int sheepType, int side) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		this.sheepType = sheepType;

		// Heading in radians from start to end, later passed to spawnSheep as the sheep's
		// direction.
		angle = (float) Math.atan2(endY - startY, endX - startX);

		cf = 0;
		tf = time;
	}

	@Override
	public void render(SpriteBatch batch) {
		// Drawn at GAME_DEVICE_RATIO scale with the height negated, and y is offset by the scaled
		// signed height to compensate.
		batch.draw(graphic, x, y + (Art.signedHeight(graphic) * Game.GAME_DEVICE_RATIO) , 0, 0, graphic.getRegionWidth(), -Art.signedHeight(graphic), Game.GAME_DEVICE_RATIO, Game.GAME_DEVICE_RATIO, 0);
	}

	@Override
	public void update(float delta) {
		cf += 1;

		if (cf >= tf) {
			gameRef.cleanupBomb(this);
			Sheep sheep;
			int roll = (int) (Math.random() * 3);
			switch(sheepType) {
			case Sheep.ROCKET:
				sheep = gameRef.spawnSheep(Sheep.ROCKET, angle, 1, -1, 0, 0, 0, 0);
				RocketSheep rsheep = (RocketSheep) sheep;
				rsheep.hitByBomb(0, 0, 0, 1, 0, combo);
				break;
			case Sheep.SAMURAI:
				sheep = gameRef.spawnSheep(Sheep.SAMURAI, angle, 0, 0, 0, 0, 0, 0);
				SamuraiSheep ssheep = (SamuraiSheep) sheep;
				ssheep.hitByBomb(0, 0, 0, 1, 0, combo);
				ssheep.speed = 9;
				break;
			case Sheep.RAM:
				sheep = gameRef.spawnSheep(Sheep.RAM, angle, 0, 0, 0, 0, 0, 0);
				RamSheep tsheep = (RamSheep) sheep;
				tsheep.makeAngry();
				tsheep.addToCombo(combo);
				break;
			default:
				sheep = gameRef.spawnSheep(Sheep.WHITE, angle, 0, 0, 0, 0, 0, 0);
				break;
			}
			sheep.speed = 9;
			// At upgrade level 3 the speed rises from 9 to 11, and about three sheep in ten also
			// get a fire effect.
			if (State.getItemInfo(State.INSANE_SHEEP_POSSE_INFO).upgradeLevel == 3) {
				sheep.speed = 11;
				if (Math.random() < .3f)
					sheep.sheepEffects.add(new FireEffect(sheep, gameRef, 3, false));
			}
			// Overrides the spawn position so the sheep leaves from the launch start point; its
			// score and multiplier are then zeroed.
			sheep.x = startX;
			sheep.y = startY;
			sheep.score = 0;
			sheep.multiplier = 0;

			gameRef.addCombo(combo);
		}
	}
}
