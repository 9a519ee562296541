package com.sylaLix.screen.components;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.Sounds;
import com.sylaLix.data.UpgradeItemInfo;
import com.sylaLix.screen.Screen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.scenes.scene2d.actors.Label;
import com.welsavo.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Pending upgrades bar.
 */
public class PendingUpgrades extends Group {
	public static final int UPGRADE_WIDTH = 168, HEIGHT = 73;
	private int currentWidth;
	private Screen parentScreen;

	public PendingUpgrades(boolean hasButton, ArrayList<UpgradeItemInfo> potentialUpgrades, Screen parent) {
		parentScreen = parent;
		int numUpgrades = potentialUpgrades.size();  // ideal
		// Shuffles the caller's list in place, and the shown items are later removed from it, so
		// the caller's list shrinks.
		Collections.shuffle(potentialUpgrades);
		
		// use room we have to determine how many upgrades are really appropriate
		int upgradeSpace = Game.DEVICE_WIDTH;
		// Reserves 102 px on the right for the button.
		if(hasButton) upgradeSpace -= 102;
		while(numUpgrades * UPGRADE_WIDTH > upgradeSpace) numUpgrades--;
		
		// must show at least one pending upgrade
		numUpgrades = Math.max(1, numUpgrades);

		// Callers must pass at least one upgrade: one slot is always made and filled by remove(0).
		// Slots share the full space, e.g. 378 px over 2 upgrades gives 189 each.
		currentWidth = upgradeSpace / numUpgrades;
		
		// The filler spans the whole bar and is the only touch target; every other child is
		// non-touchable so releases fall through to it.
		Image filler = new BG(Art.upgradeBarFiller);
		filler.width = Game.DEVICE_WIDTH;
		addActor(filler);
		
		if(hasButton) {
			Image button = new Image("button", Art.upgradeBarButton);
			// Right-aligns the button inside the reserved space.
			button.x = Game.DEVICE_WIDTH - button.width;
			
			// don't allow the button to process touch events
			// touches that pass through it will handle events
			button.touchable = false;
			addActor(button);
		}

		// add those upgrades to the bar
		for(int i=0; i < numUpgrades; i++) addItem(i, potentialUpgrades.remove(0));
	}

	public void addItem(int index, UpgradeItemInfo uii) {
		// Slot index times the shared slot width gives the item's x.
		UpgradeBarItem item = new UpgradeBarItem(currentWidth * index, uii);
		addActor(item);
	}

	/**
	 * Items draw only; all their children are non-touchable so the bar's background handles every
	 * touch.
	 */
	public class UpgradeBarItem extends Group {
		public UpgradeBarItem(final int offset, final UpgradeItemInfo uii) {
			super("item");
			
			x = offset;
			
			final Image left = new Image("left"+offset, Art.upgradeBarSplit);
			// The split sits just left of the item, so the first item's split hangs past x 0.
			left.x = -left.width;
			// don't allow the split bars to process touch events
			// touches that pass through them will handle events
			left.touchable = false;
			addActor(left);
			
			final Image bg = new Image("bg"+offset, Art.upgradeBarItem);
			bg.touchable = false;
			addActor(bg);

			Image iconImage = new Image("icon", uii.icon);
			iconImage.touchable = false;
			iconImage.x = 3;
			iconImage.y = 13;
			addActor(iconImage);

			// Cost is shown with thousands separators.
			String costText = StringHelper.insertCommas(Integer.toString(uii.nextUpgradeCost));
			Label cost = new Label("cost", Art.basicFont, costText);
			cost.x = 75;
			cost.y = 17;
			cost.touchable = false;
			addActor(cost);

			Label level = new Label("level", Art.basicFont, Integer.toString(uii.nextUpgradeLevel));
			level.x = 91;
			level.y = 41;
			level.touchable = false;
			addActor(level);
		}
	}
	
	public class BG extends Image {
		public BG(TextureRegion imageRef) {
			super("bg", imageRef);
		}
		
		@Override
		public void touchUp(float x, float y, int pointer) {
			// Only releases within the bar's width and below HEIGHT - 3 (70) open the upgrade
			// screen.
			if(y > 0 && y < HEIGHT - 3 && x > 0 && x < Game.DEVICE_WIDTH) {
				Sounds.click.play();
				parentScreen.gotoUpgradeScreen();
			}
		}
	}
}
