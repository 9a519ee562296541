/*
 * Declares the platform services that the game calls through the static Game.actionResolver:
 * social sharing, ads, store purchases, wool accounts, achievements, analytics, leaderboards and
 * save-state files.
 */
package com.sylaLix;

import java.io.FileInputStream;

public interface ActionResolver {
  
  public void openFacebook();
  
  public void postToFacebook();

  public boolean facebookLoggedIn();

  public void logInFacebook();

  public void logOutFacebook();

  public void log(String tag, String message);
  
  public void showBannerAd();

  public void hideBannerAd();
  
  public void getNewBannerAd(boolean showIt);
  
  public void showFeatureAd();

  public void close();

  public void openAppStore();
  
  public void openPocketChange();
  
  public void openOpenFeintDash();

  public void addObjectToSaveState(Object object);
  
  public void closeSaveState();
  
  public void checkForPreviousPurchases();
	
	/**
	 * Game.pause calls this before the current screen's serialize and calls closeSaveState after
	 * it.
	 */
	public void openSaveState();

	public void loadDay();

	public void getWool();
	
	public void buyFullGame();
	
	public void buy15kWool();
	
	public void buy100kWool();
	
	public void buy500kWool();
	
	public void spendWool(int wool);

	public void addWoolToDatabase(int wool);

	public void pingPocketChange();

	/**
	 * AchievementManager calls this with an achievement id whenever a condition holds while that
	 * achievement is still locked.
	 */
	public void achievementUnlocked(String achID);

	public void w1l2complete();

	public void w2l1complete();

	public void w3l1complete();

	public void w1l3complete();

	public void levelOneComplete();

	public void showOfferWall();

	public void score2000arcade();
	
	public void startFlurry();
	public void endFlurry();
	
	public void flurryUpgradeBought(String upgradeName, int upgradeLevel);
	public void flurryLevelComplete(int world, int level, int score);
	public void flurryArcadeLevelComplete(int world, int wave, int score);
	
	public void postHighscore(float highscore, String leaderboardID);
	
	/**
	 * Game.resize passes the returned stream to GameScreen.unserialize when a level was open.
	 */
	public FileInputStream openPreviousSave();
}
