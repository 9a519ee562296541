package com.sylaLix;

public class ComboManager {
	public static int currentCombo;
	public static int getNextCombo() {
		currentCombo++;
		// Starting from 0, successive calls return 2, 1, 3, 2 and so on. The result stays within 1
		// to 3.
		currentCombo = currentCombo%3+1; //goes from 1-3
		return currentCombo;
	}
	
	public static int getComboGUI (int combo) {
		int gui = ParticleEffectManager.COMBO_1; //for if color is bad!
		switch (combo) {
			case 1:
				gui = ParticleEffectManager.COMBO_1;
			break;
			case 2:
				gui = ParticleEffectManager.COMBO_2;
			break;
			case 3:
				gui = ParticleEffectManager.COMBO_3;
			break;
		}
		return gui;
	}
}
