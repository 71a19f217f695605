package com.tellelio.detools.backend;

/**
 * A util class to facilitate using StringBufferPools
 */
public class StringBufferPoolUtil {
	
	/**
	 * Returns a StringBuffer or creates a new one on its own if the pool is exhausted
	 * @param pool The pool to use
	 * @return A StringBuffer for you to use
	 */
	public static final StringBuffer getBuffer(StringBufferPool pool) {
		try {
			return pool.get();
		} catch (StringBufferPool.PoolExhaustionException e) {
			e.printStackTrace();
			// Fall back to creating our own StringBuffer 
			return new StringBuffer(512);
		}
	}
	
	/**
	 * Returns a StringBuffer to the pool
	 * @param pool The pool to use
	 * @param buffer The buffer to return
	 */
	public static final void returnBuffer(StringBufferPool pool, 
			                              StringBuffer buffer) {
		try {
			pool.replace(buffer);
		}
		catch (StringBufferPool.NotMyBufferException e) {
			// Let it be
		}
	}
}
