package com.sylaLix.data;

//holds the info for an item
public class ItemInfo 
{
	//"Basics"
		public String name;
		public String stringRef;
		public String unlockImage;
		public String whatItDoes;
		public int type;
	//the counts
		public int count;
		public int index;
		public int upgradeLevel;
	//"Constants"
		public boolean consumable;
	//Costs
		public boolean locked;
		
		public int starsToUnlock;
		public int unlockCost;
		public String upgrade1text;
		/**
		 * upgradeNcost is the price of reaching upgradeLevel N. UpgradeItemInfo reads upgradeLevel
		 * 0 to 3, where 3 means fully upgraded.
		 */
		public int upgrade1cost;
		public String upgrade2text;
		public int upgrade2cost;
		public String upgrade3text;
		public int upgrade3cost;
}
