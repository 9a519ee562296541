package com.welsavo.util;

public interface UpdatableI {
	
	/**
	 * Interface fields are static final, so this is always true.
	 */
	public boolean finishedUpdating = true;
	
	public void frameUpdate();
}
