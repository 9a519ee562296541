/*
 * Android implementation of ActionResolver that passes platform requests to the AndroidGame held
 * in aGame. These cover purchases, analytics events, ads, the wool balance, score boards,
 * achievements, social sharing and save files. Most methods are one-line delegations, some to
 * AndroidGame methods with different names. log writes straight to the verbose Android log, and
 * openPocketChange calls a static shop method without using aGame.
 */
package com.zalviVel.sylaLix;

import android.content.Context;
import android.util.Log;

import com.sylaLix.ActionResolver;
import com.pocketchange.android.PocketChange;

import java.io.FileInputStream;

public class AndroidActionResolver implements ActionResolver{
	
	Context context;
	AndroidGame aGame;
	

	public AndroidActionResolver(Context context, AndroidGame aGame){
		this.context = context;
		this.aGame = aGame;
	}
	
	@Override
	public void buyFullGame(){
		// Buying the full game maps to the world intro pack purchase.
		aGame.purchaseWorldIntroPack();
	}
	@Override
	public void checkForPreviousPurchases(){
		aGame.checkForPurchases();
	}

	@Override
	public void close() {
		aGame.close();
	}
	@Override
	public void startFlurry(){
		// Analytics sessions start and end here, and the level, wave and upgrade events pass their
		// arguments through unchanged.
		aGame.startFlurry();
	}

    @Override
    public void flurryLevelComplete(int world, int level, int score){
        aGame.flurryLevelComplete(world, level, score);
    }
    
    @Override
    public void flurryArcadeLevelComplete(int world, int wave, int score){
    	aGame.flurryArcadeLevelComplete(world, wave, score);
    }
    
    @Override
    public void flurryUpgradeBought(String upgradeName, int upgradeLevel){
    	aGame.flurryUpgradeBought(upgradeName, upgradeLevel);
    }
    
    @Override
    public void endFlurry(){
    	aGame.endFlurry();
    }

	@Override
	public void showBannerAd(){
		aGame.showBannerAd();
	}

	@Override
	public void hideBannerAd(){
		aGame.hideBannerAd();
	}

	@Override
	public void buy15kWool(){
		aGame.purchase15kWool();
	}

	@Override
	public void buy100kWool(){
        aGame.purchase100kWool();
    }

    @Override
    public void buy500kWool(){
        aGame.purchase500kWool();
    }
	
	@Override
	public void getNewBannerAd(boolean showIt){
		aGame.getNewBannerAd(showIt);
	}
	
	@Override
	public void showOfferWall(){
		aGame.showOfferWall();
	}
	
	@Override
	public void showFeatureAd(){
		aGame.showFeatureAd();
	}
	
	@Override
	public void addWoolToDatabase(int amount){
		// Forwards the amount to AndroidGame's local-to-server wool sync.
		aGame.addLocalWoolToServer(amount);
	}	
	
	@Override
	public void spendWool(int amount){
		aGame.spendWool(amount);
	}
	
	@Override
	public void getWool(){
		aGame.getWool();
	}
	
	@Override
	public void postHighscore(float score, String boardID){
		aGame.postScore(score, boardID);
	}
	
	@Override
	public void achievementUnlocked(String achID){
		aGame.achievementUnlocked(achID);
	}

	@Override
	public void openOpenFeintDash(){
		aGame.openOpenFeintDash();
	}

	@Override
	public void openAppStore(){
		aGame.openAppStore();
	}
	
	@Override
	public void levelOneComplete(){
		aGame.levelOneComplete();
	}
	
	@Override
	public void w1l2complete(){
		aGame.w1l2complete();
	}

	@Override
	public void w1l3complete(){
		aGame.w1l3complete();
	}

	@Override
	public void w2l1complete(){
		aGame.w2l1complete();
	}

	@Override
	public void w3l1complete(){
		aGame.w3l1complete();
	}
	
	@Override
	public void score2000arcade(){
		aGame.score2000arcade();
	}
	
	@Override
	public void loadDay(){
		aGame.loadDay();
	}
	
	@Override
	public void log(String tag, String text){
		// Logs at verbose level, with tag and text passed through unchanged.
		Log.v(tag,text);
	}
	
	@Override
	public void openSaveState(){
		// To write a save, call openSaveState first, then addObjectToSaveState for each object,
		// then closeSaveState.
		aGame.openFileOutput();
	}
	
	@Override
	public void addObjectToSaveState(Object obj){
		aGame.writeObject(obj);
	}
	
	@Override
	public void closeSaveState(){
		aGame.closeFileOutput();
	}
	
	/**
	 * Returns whatever stream AndroidGame opens for the previous save.
	 */
	@Override
	public FileInputStream openPreviousSave(){
		return aGame.openPreviousSave();
	}
	
	@Override
	public void openFacebook(){
		aGame.openFacebook();
	}
	
	@Override
	public void logInFacebook(){
		aGame.onClickFacebookLogin();
	}
	
	@Override
	public void logOutFacebook(){
		aGame.onClickFacebookLogout();
	}

	@Override
	public void postToFacebook() {
		aGame.publishToFacebook();	
	}

	@Override
	public boolean facebookLoggedIn() {
		// Reads the AndroidGame field directly rather than calling a method.
		return aGame.facebookLoggedIn;
	}
	@Override
	public void pingPocketChange() {
		aGame.pocketChange();
	}
	@Override
	public void openPocketChange() {
		// Opens the shop through a static call; aGame is not involved.
		PocketChange.openShop();
	}
}
