package com.welsavo.util;

public interface UpdatableI {
	
	/**
	 * True once this updatable is done; the Updater then drops it.
	 */
	public boolean finishedUpdating();
	
	public void frameUpdate();
}
