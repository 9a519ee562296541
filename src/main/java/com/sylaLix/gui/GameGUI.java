/*
 * Shows the player's wool counts against the next medal's targets: four stage labels read
 * count/target per colour, and a batch render draws medal and wool icons. hookInLevel loads the
 * bronze targets from LevelData and must run before hookIntoStage, which builds the actor group
 * once, zeroes the counts and adds the group to Game.stage. update runs per collected wool and,
 * once all four counts meet their targets, moves to the next tier's targets; hide removes the
 * group.
 */
package com.sylaLix.gui;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.Game;
import com.sylaLix.levels.LevelData;
import com.sylaLix.screen.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.scenes.scene2d.actors.Label;

public class GameGUI implements GUI{
	/**
	 * Medal tiers in order; update relies on BRONZE to PLATINUM being consecutive, so
	 * currentMedalLevel++ steps one tier.
	 */
	public static final int NONE = 0;
	public static final int BRONZE = 1;
	public static final int SILVER = 2;
	public static final int GOLD = 3;
	public static final int PLATINUM = 4;
	
	/**
	 * Column positions converted from device to game coordinates in hookInLevel.
	 */
	public static int WHITE_STAGE_X;
	public static int BLACK_STAGE_X;
	public static int BLUE_STAGE_X;
	public static int RED_STAGE_X;
	
	private Image whiteWool_img;
	private Image redWool_img; 
	private Image blueWool_img;
	private Image blackWool_img;
	
	private Label white_lbl;
	private Label red_lbl;
	private Label black_lbl;
	private Label blue_lbl;
	
	private LevelData level;
	private Group group;
		
	GameScreen gameRef;
	
	/**
	 * Device-space x of each colour column in the stage group.
	 */
	private final int X1 = 2;
	private final int X2 = 92;
	private final int X3 = 182;
	private final int X4 = 272;
	private final int SCORE_BUFFER = 3;
	private final int SCORE_Y_OFFSET = 3;
	private final int BUFFER = 3;
	
	/**
	 * Per-colour counts (white, black, blue, red), the medal tier reached, and the targets for the
	 * next medal.
	 */
	private int cw,cbk,cbu,cr, currentMedalLevel;
	private int wForNext, bkForNext, buForNext, rForNext;
	private String w,bk,bu,r;
	private TextureRegion medal;
 	
	public GameGUI(GameScreen gameRef){
		this.gameRef = gameRef;
	}
	public void hookInLevel(LevelData level){
		this.level = level;
		cr = 0;
		cbu = 0;
		cbk = 0;
		cw = 0;
		medal = Art.blackBG;
		currentMedalLevel = NONE;
		wForNext = level.bronzeWool[0];
		bkForNext = level.bronzeWool[1];
		buForNext = level.bronzeWool[2];
		rForNext = level.bronzeWool[3];
		w = cw+"/"+wForNext;
		bk = cbk+"/"+bkForNext;
		bu = cbu+"/"+buForNext;
		r = cr+"/"+rForNext;
		
		// Scales each device column by game width over device width, with the ratio computed
		// before multiplying.
		WHITE_STAGE_X = (int) (Game.GAME_WIDTH * (X1 / Game.DEVICE_WIDTH));
		BLACK_STAGE_X = (int) (Game.GAME_WIDTH * (X2 / Game.DEVICE_WIDTH));
		BLUE_STAGE_X = (int) (Game.GAME_WIDTH * (X3 / Game.DEVICE_WIDTH));
		RED_STAGE_X = (int) (Game.GAME_WIDTH * (X4 / Game.DEVICE_WIDTH));
	}
	@Override
	public void hookIntoStage(){
		// Actors are created once and reused when the GUI is hooked in again after hide.
		if(group==null){
			group = new Group();
			whiteWool_img = new Image("whiteWool",Art.whiteWool);
			redWool_img = new Image("redWool",Art.redWool);
			blueWool_img = new Image("blueWool",Art.blueWool);
			blackWool_img = new Image("blackWool",Art.blackWool);
			whiteWool_img.width = whiteWool_img.height = redWool_img.width = redWool_img.height = blueWool_img.width = blueWool_img.height = blackWool_img.width = blackWool_img.height = 24;
			white_lbl = new Label("white",Art.basicFont,"");
			black_lbl = new Label("black",Art.basicFont," ");
			blue_lbl = new Label("blue",Art.basicFont," ");
			red_lbl = new Label("red",Art.basicFont," ");
			group.addActor(whiteWool_img); group.addActor(blueWool_img); group.addActor(blackWool_img); group.addActor(redWool_img);
			group.addActor(white_lbl); group.addActor(black_lbl); group.addActor(blue_lbl); group.addActor(red_lbl);
			
			whiteWool_img.x = X1; white_lbl.x = X1+SCORE_BUFFER;
			blackWool_img.x = X2; black_lbl.x = X2+SCORE_BUFFER;
			blueWool_img.x = X3; blue_lbl.x = X3+SCORE_BUFFER;
			redWool_img.x = X4; red_lbl.x = X4+SCORE_BUFFER;
			
			// Icons sit BUFFER below the top edge, so with a 480 device height they are at y 453;
			// labels are placed so their top is SCORE_Y_OFFSET above the device top.
			whiteWool_img.y = blueWool_img.y = redWool_img.y = blackWool_img.y = Game.DEVICE_HEIGHT - whiteWool_img.height - BUFFER;
			white_lbl.y = black_lbl.y = red_lbl.y = blue_lbl.y = Game.DEVICE_HEIGHT - white_lbl.height + SCORE_Y_OFFSET;
		}
		// Counts restart on every hook, but targets and medal tier stay as the last hookInLevel or
		// update left them.
		cr = 0; cbk = 0; cbu = 0; cw = 0;
		white_lbl.setText(cw+"/"+wForNext);
		black_lbl.setText(cbk+"/"+bkForNext);
		blue_lbl.setText(cbu+"/"+buForNext);
		red_lbl.setText(cr+"/"+rForNext);
		Game.stage.addActor(group);
	}
	/**
	 * An unknown wool type changes no count but still runs the medal check. The labels are created
	 * in hookIntoStage, so it must run first.
	 */
	public void update(int type){
		switch(type){
		case Constants.WHITE_WOOL:
			cw++;
			white_lbl.setText(cw+"/"+wForNext);
			break;
		case Constants.BLACK_WOOL:
			cbk++;
			black_lbl.setText(cbk+"/"+bkForNext);
			break;
		case Constants.BLUE_WOOL:
			cbu++;
			blue_lbl.setText(cbu+"/"+buForNext);
			break;
		case Constants.RED_WOOL:
			cr++;
			red_lbl.setText(cr+"/"+rForNext);
			break;
		}
		// Advances at most one tier per call. Example: with bronze targets 2,0,0,1, the call that
		// brings red to 1 after two whites sets BRONZE and shows the silver targets; if the counts
		// already meet those, the next call advances again.
		if(cw>=wForNext && cbk>=bkForNext && cbu>=buForNext && cr>= rForNext && currentMedalLevel<PLATINUM){
			currentMedalLevel++;
			switch(currentMedalLevel){
			case BRONZE:
				wForNext = level.silverWool[0];
				bkForNext = level.silverWool[1];
				buForNext = level.silverWool[2];
				rForNext = level.silverWool[3];
				break;
			case SILVER:
				wForNext = level.goldWool[0];
				bkForNext = level.goldWool[1];
				buForNext = level.goldWool[2];
				rForNext = level.goldWool[3];
				break;
			case GOLD:
				wForNext = level.platinumWool[0];
				bkForNext = level.platinumWool[1];
				buForNext = level.platinumWool[2];
				rForNext = level.platinumWool[3];
				break;
			// Reaching PLATINUM keeps the platinum targets shown, and the PLATINUM bound in the
			// check stops further steps.
			case PLATINUM:
				wForNext = level.platinumWool[0];
				bkForNext = level.platinumWool[1];
				buForNext = level.platinumWool[2];
				rForNext = level.platinumWool[3];
				break;
			}
			white_lbl.setText(cw+"/"+wForNext);
			black_lbl.setText(cbk+"/"+bkForNext);
			blue_lbl.setText(cbu+"/"+buForNext);
			red_lbl.setText(cr+"/"+rForNext);
		}
	}
	@Override
	public void render(SpriteBatch bat) {
		bat.draw(medal, X1, 2, 16, 16);
		bat.draw(Art.whiteWool, 25, 2, 16, 16);
		bat.draw(Art.blackWool, 108, 2, 16, 16);
		bat.draw(Art.redWool, 191, 2, 16,16);
		bat.draw(Art.blueWool, X4+2, 2, 16, 16);
	}
	/**
	 * Only detaches the group; hookIntoStage adds it back and resets the counts.
	 */
	public void hide(){
		Game.stage.removeActor(group);
	}
	
}
