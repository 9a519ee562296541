package com.welsavo.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class ParticleEffectPool {

    private final ArrayList<ParticleEffect> pool;
    public final int max;

    private String path;
    
    public ParticleEffectPool(String path) {
    	this(16, Integer.MAX_VALUE, path);
    }
    
    public ParticleEffectPool (int initialCapacity, String path) {
		this(initialCapacity, Integer.MAX_VALUE, path);
	}

	/** @param max The maximum number of objects to store in this pool. */
	public ParticleEffectPool (int initialCapacity, int max, String path) {
		pool = new ArrayList<ParticleEffect>(initialCapacity);
		this.path = path;
		this.max = max;
	}
    
    /** Returns an object from this pool. The object may be new (from {@link #newObject()}) or reused (a pooled effect
     * that has completed). */
	public ParticleEffect obtain () {
    	// An effect counts as free once isComplete() is true; it is never removed from the list,
    	// so the pool keeps holding it.
    	for(int i = 0; i < pool.size(); i++) {
    		if(pool.get(i).isComplete()) {
    			return pool.get(i);
    		}
    	}
    	// No completed effect exists, so a new one is loaded and added to the list.
    	return newObject();
    }
	
	private ParticleEffect newObject() {
		ParticleEffect pe = new ParticleEffect();
		// Image files are looked up from the root of the internal files.
		pe.load(Gdx.files.internal(path), Gdx.files.internal(""));
		// This add ignores max, so the list can grow past it.
		pool.add(pe);
		return pe;
	}

	/** Puts the specified object in the pool, making it eligible to be returned by {@link #obtain()}. If the pool already contains
	 * {@link #max} objects, the specified object is ignored. */
	public void free (ParticleEffect object) {
		if (object == null) throw new IllegalArgumentException("object cannot be null.");
		// obtain() keeps every effect listed, so one already in the pool is not added again.
		if (pool.size() < max && !pool.contains(object)) pool.add(object);
	}

	/** Adds the specified objects to the pool, making them eligible to be returned by {@link #obtain()}. If the pool contains
	 * {@link #max} objects, then any objects which exceed that number are discarded. **/
	public void free (Array<ParticleEffect> objects) {
		// Adds only what fits below max, e.g. max 10, size 8 and 5 objects: 2 added. A list
		// already past max adds none.
		int n = Math.min(objects.size, max - pool.size());
		for (int i = 0; i < n; i++)
			if (!pool.contains(objects.get(i))) pool.add(objects.get(i));
	}

	/** Empties the pool. */
	public void clear () {
		pool.clear();
	}
	
	public int checkSize() {
		return pool.size();
	}
}
