package com.tellelio.detools.backend;

import java.util.ArrayList;
import java.util.List;

/**
 * StringBufferPool offers a common means to alleviate the heap problems often noticed when
 * creating many temporary heap objects, such as StringBuffers. This allows multiple 
 * functions to use the same set of preallocated StringBuffers when coordinated by this class. 
 */
public class StringBufferPool {
	
	/**
	 * An exception thrown when get is called, yet all <code>StringBuffers</code> are in use.
	 */
	public final class PoolExhaustionException extends Exception {
        private static final long serialVersionUID = 1L;
	};
	
	/**
	 * An exception thrown when replace is called, but the <code>StringBuffer</code> is 
	 * not found in the pool.
	 */
	public final class NotMyBufferException extends Exception {
        private static final long serialVersionUID = 1L;
	};

	private List<StringBuffer> mBuffers;
	private List<StringBuffer> mBufferAvailabilityMap;
	
	private int mPoolSize;
	private int mBufferSize;
	
	/**
	 * Creates a StringBufferPool with poolSize number of StringBuffers of bufferSize
	 * characters. 
	 * @param poolSize The number of StringBuffers to allocate
	 * @param bufferSize The initial size of characters in each StringBuffer
	 */
	public StringBufferPool(final int poolSize, final int bufferSize) {
		mPoolSize = poolSize;
		mBufferSize = bufferSize;
		
		initBuffers();
	}
	
	/*
	 * Initializes the availability map and pool.
	 */
	private void initBuffers() {
		mBuffers = new ArrayList<StringBuffer>(mPoolSize);
		mBufferAvailabilityMap = new ArrayList<StringBuffer>(mPoolSize);
		
		for (int i = 0; i < mPoolSize; i++) {
			mBuffers.add(new StringBuffer(mBufferSize));
			mBufferAvailabilityMap.add(mBuffers.get(i));
		}
	}
	
	/**
	 * Returns a <code>StringBuffer</code> from the pool that has been cleared of its data.
	 * After this method is called, the StringBuffer is unavailable until replace is called.
	 * @return A fresh <code>StringBuffer</code>
	 * @throws PoolExhaustionException Indicates there are no available buffers and that
	 * this pooling system cannot handle this many threads everything needing a buffer
	 */
	public synchronized StringBuffer get() throws PoolExhaustionException {
		if (mBufferAvailabilityMap.size() == 0)
			throw new PoolExhaustionException();
		
		StringBuffer result = mBufferAvailabilityMap.get(0);
		result.delete(0, result.length());
		
		mBufferAvailabilityMap.remove(result);
		return result;
	}
	
	/**
	 * Replaces a borrowed <code>StringBuffer</code> back into the available pool.
	 * @param buffer The <code>StringBuffer</code> to return to the pool
	 * @throws NotMyBufferException The given <code>StringBuffer</code> could not be found
	 * in this pool.
	 */
	public synchronized void replace(final StringBuffer buffer) throws NotMyBufferException {
		if (mBuffers.contains(buffer) != true)
			throw new NotMyBufferException();
		
		mBufferAvailabilityMap.add(buffer);
	}
	
	/**
	 * Frees the pool of all StringBuffers and resets all StringBuffers. Should be called
	 * when the pool is no longer needed.
	 */
	public void free() {
		mBufferAvailabilityMap.clear();
		for (int i = 0; i < mPoolSize; i++) {
			StringBuffer buff = mBuffers.get(i);
			buff.delete(0, buff.length());
		}
		
		mBuffers.clear();
		mBufferAvailabilityMap = null;
		mBuffers = null;
	}
}
