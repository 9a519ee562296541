package com.sylaLix;

public class ComboManager {
	public static int currentCombo;
	public static int getNextCombo() {
		currentCombo++;
		// Starting from 0, successive calls return 2, 3, 1, 2 and so on. The result stays within 1
		// to 3.
		currentCombo = currentCombo%3+1; //goes from 1-3
		return currentCombo;
	}
	
	public static int getComboGUI (int combo) {
		int gui = 10; //for if color is bad!
		switch (combo) {
			case 1:
				gui = 10;
			break;
			case 2:
				gui = 11;
			break;
			case 3:
				gui = 12;
			break;
		}
		return gui;
	}
}
