/*
 * A plain Serializable record of public fields with no behaviour. Default Java serialization
 * writes every field, so renaming or retyping a field breaks older streams.
 */
package com.sylaLix;

import java.io.Serializable;

public class SerialObject implements Serializable {

	public float x;
	public float y;
	public int type;
	public int metaType;
	public int b1;
	public int b2;
	public int b3;
	public int b4;
	public int a1;
	public int a2;
	public int a3;
	public int a4;
	public float vx;
	public float vy;
	public float avx;
	public float avy;
	public float wL;
	public float wR;
	public float wMF;
	public float hA;
	public float c1;
	
}
