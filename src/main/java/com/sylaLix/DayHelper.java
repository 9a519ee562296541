/*
 * Tracks daily logins on a seven-day cycle: init stores the previous day, and update compares the
 * new day with it to extend, keep or reset State's login streak and choose a bonus.
 */
package com.sylaLix;

public class DayHelper {
	public static boolean updated;
	public static boolean pinged;
	public static boolean consecutive;
	private static int currentDay;
	private static int previousDay;
	public static int currentBonus = 0;
	
	public static void update(int dayIn) { //this occurs when you do Game.updateCurrentDay(day)
		currentDay = dayIn % 7;
		
		updated = true;
		
		// The check wraps at 7: a previous day of 6 and dayIn 14 give currentDay 0, which counts
		// as consecutive.
		if (currentDay == ((previousDay+1)%7)) {
			consecutive = true;
			
			State.incrementLoginStreak();
			if (State.consecutiveDaysLogged == 1) {
				currentBonus = 500;
			}
			if (State.consecutiveDaysLogged == 2) {
				currentBonus = 750;
			}
			if (State.consecutiveDaysLogged == 3) {
				currentBonus = 1000;
			}
			if (State.consecutiveDaysLogged == 4) {
				currentBonus = 2000;
			}
		}
		
		else if (currentDay == previousDay) {
			consecutive = true;
			pinged = true;
		}
		
		else { 
			consecutive = false;
			pinged = true;
			
			State.resetLoginStreak();
		}
		
		State.setLoggedDay(currentDay);
	}
	
	public static void init(int previousDay) {
		updated = false;
		pinged = false;

		DayHelper.previousDay = previousDay;
		
		currentDay = -1;
	}
}
