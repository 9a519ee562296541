/*
 * Works out the next purchase for an item from its ItemInfo, fetched from State by index. That
 * purchase is either the unlock cost at level 0 or the next upgrade tier's cost and level, with -1
 * for both when nothing is left to buy.
 */
package com.sylaLix.data;

import com.sylaLix.State;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class UpgradeItemInfo
{
	// Related to an ItemInfo
	public TextureRegion icon;
	private ItemInfo itemInfo;
	private boolean locked;
	private int upgrades;
	//updated by updateCost
	public int nextUpgradeCost;
	public int nextUpgradeLevel;
	public boolean unlockable;
	public boolean consumable;
	public UpgradeItemInfo(TextureRegion icon,int itemIndex)
	{
		itemInfo = State.getItemInfo(itemIndex);
		this.icon = icon;		
		// locked is copied once here, while updateCost reads itemInfo.upgradeLevel afresh on each
		// call.
		locked = itemInfo.locked;
		upgrades = itemInfo.upgradeLevel;
		
		
		unlockable = (itemInfo.unlockCost > 0);
		consumable = itemInfo.consumable;
		this.updateCost();
	}
	public void updateCost()
	{
		if(locked && unlockable)
		{
			nextUpgradeLevel = 0;
			nextUpgradeCost = itemInfo.unlockCost;
		}
		else if(consumable)
		{
			nextUpgradeLevel = 0;
			nextUpgradeCost = itemInfo.unlockCost;
		}
		else if(!locked && itemInfo.upgradeLevel != 3)
		{
			// For example, level 1 yields upgrade2cost and level 2. A level outside 0 to 3 leaves
			// both fields as they were.
			if(itemInfo.upgradeLevel == 0)
			{
				nextUpgradeCost = itemInfo.upgrade1cost;
				nextUpgradeLevel = 1;
			}
			else if (itemInfo.upgradeLevel == 1)
			{
				nextUpgradeCost = itemInfo.upgrade2cost;
				nextUpgradeLevel = 2;
			}
			else if (itemInfo.upgradeLevel == 2)
			{
				nextUpgradeCost = itemInfo.upgrade3cost;
				nextUpgradeLevel = 3;
			}
		}
		else// fully upgraded or locked
		{
			nextUpgradeCost = -1;
			nextUpgradeLevel = -1;
		}
	}
}
