/*
 * Builds a bar that hangs below its own origin, at negative y. It shows an optional translucent
 * background, a star icon and count, and a wool icon and amount. Items flow left to right from x
 * 10, or the wool pair is aligned to the right edge. The constructor asks Game.actionResolver for
 * the wool and loads the upgrade-screen art. The setters then keep localWool as the shown amount
 * and redraw the label.
 */
package com.sylaLix.screen.components;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.State;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.scenes.scene2d.actors.Label;
import com.welsavo.util.StringHelper;

public class StarWoolBar extends Group {

	private Label woolL;
	private Image smallWool;
	private int localWool;
	private boolean leftSide;
	public static final int HEIGHT = 30;
	
	public StarWoolBar(boolean stars, int numStars, boolean wool, boolean wantLeft, boolean bg) {
		// request current wool
		Game.actionResolver.getWool();
		Art.loadUpgradeScreen();
		
		leftSide = wantLeft;
		
		if(bg) {
			Image titleBg = new Image("tbg", Art.lightBlackBG);
			titleBg.width = Game.DEVICE_WIDTH;
			titleBg.height = HEIGHT;
			// A y of -HEIGHT places the background from -30 up to 0, under the origin.
			titleBg.y = -titleBg.height;
			addActor(titleBg);
		}
		
		// keep track of where we left off
		int runningX = 10;

		// add star info
		if(stars) {
			Image smallStar = new Image("smallStar", Art.smallStar);
			smallStar.x = runningX;
			smallStar.y = -smallStar.height - 4;
			// runningX moves past the icon plus a 5 px gap. A 20 px star icon at 10 puts the count
			// at 35, and after the count a 10 px gap precedes the wool pair.
			runningX += smallStar.width + 5;
			Label starsL = new Label("numStars", Art.basicFont, Integer.toString(numStars));
			starsL.x = runningX;
			starsL.y = -starsL.height + 2;
			runningX += starsL.width + 10;
			addActor(smallStar);
			addActor(starsL);
		}

		// add wool info
		if(wool) {
			smallWool = new Image("smallWool", Art.smallWool);
			smallWool.x = runningX;
			smallWool.y = -smallWool.height - 4;
			runningX += smallWool.width + 5;

			woolL = new Label("wool", Art.basicFont);
			// Sets the text before the label is positioned, because right alignment needs its
			// width.
			this.updateWoolAmountLabel();
			woolL.x = runningX;
			woolL.y = -woolL.height + 2;
			addActor(smallWool);
			addActor(woolL);
		}
		
		// Right alignment uses woolL and smallWool, so wantLeft false depends on wool being true.
		if(!wantLeft) {
			// The label's right edge sits 2 px inside the device width, and the icon ends 5 px
			// left of the label. On a 480 px screen, a 60 px label lands at 418.
			woolL.x = Game.DEVICE_WIDTH - woolL.width - 2;
			smallWool.x = woolL.x - smallWool.width - 5;
		}
	}

	public void updateWoolAmountLabel() {
		// Reads the total from State, not from the value requested in the constructor.
		setWoolAmountLabel(State.getTotalWool());
	}
	public void setWoolAmountLabel(int amount) {
		localWool = amount;
		woolL.setText(StringHelper.insertCommas(Integer.toString(localWool)));
		
		// adjustments to maintain right side growth
		if(!leftSide) {
			woolL.x = Game.DEVICE_WIDTH - woolL.width - 2;
			smallWool.x = woolL.x - smallWool.width - 5;
		}
	}
	/**
	 * Adds to the shown amount only. A later updateWoolAmountLabel replaces it with State's total.
	 */
	public void addWoolAmountLabel(int amount) {
		localWool += amount;
		woolL.setText(StringHelper.insertCommas(Integer.toString(localWool)));
		
		// adjustments to maintain right side growth
		if(!leftSide) {
			woolL.x = Game.DEVICE_WIDTH - woolL.width - 2;
			smallWool.x = woolL.x - smallWool.width - 5;
		}
	}

}
