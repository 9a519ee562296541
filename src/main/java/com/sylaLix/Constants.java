/*
 * Shared numeric constants for object types, movement angles, screen sides, wool colours and
 * wander directions.
 */
package com.sylaLix;

public class Constants {
	
	public static int DARK_WORLD_STARS = 10;
	public static int ICE_WORLD_STARS  = 25;
	
	//object types
	public static final int GAME_OBJECT = 1;
	public static final int LEVEL_OBJECT = 2;
	
	//movement constants (radians)
	public static final float RIGHT = 0.0f;
	/**
	 * Angles are in radians measured from RIGHT, so DOWN_STRAIGHT is π/2, LEFT is π, UP_STRAIGHT
	 * is 3π/2 and UP_RIGHT is 7π/4, all within 0 to 2π.
	 */
	public static final float UP_RIGHT = 5.497787f;
	public static final float UP_STRAIGHT = 4.712389f;
	public static final float UP_LEFT = 3.9269907f;
	public static final float LEFT = 3.1415927f;
	public static final float DOWN_LEFT = 2.3561945f;
	public static final float DOWN_STRAIGHT = 1.5707964f;
	public static final float DOWN_RIGHT = 0.7853982f;
	
	//sides
	public static final int TOP_SIDE = 0;
	public static final int LEFT_SIDE = 1;
	public static final int BOTTOM_SIDE = 2;
	public static final int RIGHT_SIDE = -1;
	
	public static final int SHEEP = 0;
	
	//wool colours
	public static final int WHITE_WOOL = 0;
	public static final int BLACK_WOOL = 1;
	public static final int BLUE_WOOL  = 2;
	public static final int RED_WOOL   = 3;
	public static final int GOLD_WOOL  = 4;
	
	public static final int BOMB = 4;
	
	public static final int WANDER_LEFT = 1;
	public static final int WANDER_RIGHT = -1;
	public static final int WANDER_NONE = 0;
	
	
}
