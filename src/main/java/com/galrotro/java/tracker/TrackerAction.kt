package com.galrotro.java.tracker

/**
 * An analytics action that is reported once a track or untrack request succeeds.
 */
interface TrackerAction
