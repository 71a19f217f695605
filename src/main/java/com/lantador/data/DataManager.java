/*
 * Process-wide scheduler that reruns ScheduledRequests at one of four fixed intervals and
 * remembers when each request and each interval queue last ran. Each Updater owns one interval; a
 * single-thread ScheduledExecutorService only triggers it, and the actual run is posted to a
 * Handler, so requests execute on the thread that first called getInstance. addScheduledRequest
 * either enables a request on its queue or, when its last update is older than that queue's
 * interval, runs it once on the 30-second queue and re-adds it after it reports back. init must
 * run before saveUpdateTimes and addScheduledRequest, because the preferences they use are only
 * opened there.
 */
package com.lantador.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.lantador.data.scheduledrequests.ScheduledRequest;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DataManager {
    /**
     * REALTIME has no Updater: getUpdater returns null for it, and addScheduledRequest records it
     * without enabling it on any queue.
     */
    public enum FrequencyLevel {
        LOW,
        MEDIUM,
        HIGH,
        CRITICAL,
        REALTIME
    }
    
    private static final String PREFS_FILE = "DataManagerUpdatePrefs";
    /**
     * Indexed by FrequencyLevel ordinal, LOW through CRITICAL, matching mUpdaters; these
     * preference keys hold each queue's last run time.
     */
    private static final String[] KEY_UPDATER_LAST_RAN = {"LowQueueLastRan",
                                                        "MediumQueueLastRan",
                                                        "HighQueueLastRan",
                                                        "CriticalQueueLastRan"
                                                        };

    private static final int ONE_SECOND = 1000;
    private static final int ONE_MINUTE = ONE_SECOND * 60;
    private static final int ONE_HOUR = ONE_MINUTE * 60;
    private static final boolean DEBUG = false;
    
    private SharedPreferences mPrefs;
    /**
     * Listeners handed to a request each time it runs; entries are only dropped by
     * removeScheduledRequest.
     */
    private Map<ScheduledRequest, Set<DataListener<?>>> mListenerMap;
    private final ScheduledExecutorService mScheduler;
    /**
     * Queue each request is enabled on; presence here also marks a request as already scheduled,
     * which makes addScheduledRequest ignore it.
     */
    private Map<ScheduledRequest, FrequencyLevel> mFrequencyMap;
    /**
     * In-memory last-run times by request id, filled by runRequest and written to preferences by
     * saveUpdateTimes; it takes precedence over preferences when reading.
     */
    private Map<String, Long> mSavedUpdates;
    private boolean mHasInitialized = false;
    private static DataManager INSTANCE;

    /**
     * One Updater per scheduled level, stored at the level's ordinal.
     */
    private Updater[] mUpdaters = new Updater[4];
    
    private class Updater {
        private Future<?> mFuture;
        private long mLastRan = 0;
        private int mInterval;
        private Set<ScheduledRequest> mEnabledRequests;
        private Set<ScheduledRequest> mOneTimeRequests;
        private Handler mHandler;

        
        public Updater(int timeInterval) {
            mInterval = timeInterval;
            mEnabledRequests = new HashSet<>();
            mOneTimeRequests = new HashSet<>();
            // Created in the constructor, so it posts to the Looper of the thread that built the
            // DataManager.
            mHandler = new Handler();
        }

        public void setLastRan(long lastRan) {
            mLastRan = lastRan;
        }

        public void enableRequest(ScheduledRequest request) {
            mEnabledRequests.add(request);
        }
        
        public void disableReqeust(ScheduledRequest request) {
            mEnabledRequests.remove(request);
        }
        
        public void addOneTimeRequest(ScheduledRequest request) {
            mOneTimeRequests.add(request);
        }
        
        public boolean isPastDue(long lastUpdate) {
            long currentTime = new Date().getTime();
            
            // Example with a one-hour interval: a lastUpdate of 0 is always overdue, one 61
            // minutes old is too, while exactly 60 minutes is not because the comparison is
            // strict.
            return (currentTime - lastUpdate) > mInterval;
        }
        
        public void newStart(ScheduledExecutorService scheduler) {
            // A no-op while a schedule is active, so repeated startUpdaters calls do not add extra
            // schedules.
            if(mFuture == null) {
                long initialDelay = 0;
                
                if(mLastRan != 0) {
                    // The first tick waits for what is left of the interval since the saved last
                    // run, e.g. interval 3,600,000 ms and last run 1,200,000 ms ago gives
                    // 2,400,000 ms; an overdue queue, or one that never ran, starts at once.
                    initialDelay = new Date().getTime() - mLastRan;
                    initialDelay = mInterval - initialDelay;
                    
                    if(initialDelay < 0) {
                        initialDelay = 0;
                    }
                }
                
                mFuture = scheduler.scheduleAtFixedRate(new Runnable() {
                    
                    @Override
                    public void run() {
                        // The executor thread only posts; the request loop runs on the Handler's
                        // thread, so the sets and maps below are changed there.
                        mHandler.post(new Runnable() {
                            
                            @Override
                            public void run() {
                                // Taken before the loops, so every request in this tick records
                                // the same timestamp through runRequest.
                                mLastRan = new Date().getTime();
                                for(ScheduledRequest request: mEnabledRequests) {
                                    runRequest(request);
                                }
                                
                                for(ScheduledRequest request: mOneTimeRequests) {
                                    //We don't want to run twice on requests that have been asked for twice.
                                    if(!mEnabledRequests.contains(request)) {
                                        runRequest(request);
                                    }
                                }
                                // One-time requests are dropped after one tick whether or not they
                                // were run in it.
                                mOneTimeRequests.clear();
                            }
                        });
                    }
                }, initialDelay, mInterval, TimeUnit.MILLISECONDS);
            }
        }
        
        public void newStop() {
            if(mFuture != null) {
                
                // cancel(false) does not interrupt a tick in progress, and a run already posted to
                // the Handler still executes; clearing mFuture lets newStart schedule again.
                mFuture.cancel(false);
                mFuture = null;
            }
        }
        
        public long getLastRanTime() {
            return mLastRan;
        }

        private void runRequest(ScheduledRequest request) {
            //Record the run time in memory; saveUpdateTimes() persists it later
            String requestId = request.getRequestId();
            mSavedUpdates.put(requestId, mLastRan);
            Set<DataListener<?>> listeners = mListenerMap.get(request);
            // Passes a copy of the listener set, or null when none are registered, so later
            // registrations or removals do not change the set the request was given.
            request.performRequest(listeners == null ? null : new HashSet<>(listeners));
        }
    }

    private DataManager() {
        // Intervals in milliseconds: 86,400,000 for LOW, 3,600,000 for MEDIUM, 600,000 for HIGH
        // and 30,000 for CRITICAL.
        Updater low = new Updater(ONE_HOUR * 24);
        Updater medium = new Updater(ONE_HOUR);
        Updater high = new Updater(ONE_MINUTE * 10);
        Updater critical = new Updater(ONE_SECOND * 30);
        
        mUpdaters[FrequencyLevel.LOW.ordinal()] = low;
        mUpdaters[FrequencyLevel.MEDIUM.ordinal()] = medium;
        mUpdaters[FrequencyLevel.HIGH.ordinal()] = high;
        mUpdaters[FrequencyLevel.CRITICAL.ordinal()] = critical;

        mListenerMap = new HashMap<ScheduledRequest, Set<DataListener<?>>>(3);
        mFrequencyMap = new HashMap<ScheduledRequest, FrequencyLevel>();
        mSavedUpdates = new HashMap<String, Long>();
        // One scheduler thread serves all four queues; it only fires the timers.
        mScheduler = Executors.newScheduledThreadPool(1);
    }

    public void init(Context context) {
        // Only the first call loads the queues' last run times, defaulting to 0 when none was
        // saved; later calls are ignored, even with another Context.
        if(!mHasInitialized) {
            mPrefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            for(int x = 0; x < KEY_UPDATER_LAST_RAN.length; ++x) {
                mUpdaters[x].setLastRan(mPrefs.getLong(KEY_UPDATER_LAST_RAN[x], 0));
            }
            mHasInitialized = true;
        }
    }

    public static synchronized DataManager getInstance() {
        if(INSTANCE == null) {
            INSTANCE = new DataManager();
        }

        return INSTANCE;
    }

    /**
     * Writes both the per-request times gathered by runRequest and each queue's last run, which
     * init and newStart use to resume the remaining interval; commit writes synchronously.
     */
    public void saveUpdateTimes() {
        SharedPreferences.Editor edit = mPrefs.edit();

        for(String key : mSavedUpdates.keySet()) {
            edit.putLong(key, mSavedUpdates.get(key));
        }

        for(int x=0;x < KEY_UPDATER_LAST_RAN.length;++x) {
            edit.putLong(KEY_UPDATER_LAST_RAN[x], mUpdaters[x].getLastRanTime());
        }

        edit.commit();
    }

    private long getLastUpdateTime(ScheduledRequest request) {
        //Check local cache first
        Long lastUpdate = mSavedUpdates.get(request.getRequestId());

        // A request never seen before yields 0, which isPastDue treats as overdue.
        if(lastUpdate == null) {
            lastUpdate = mPrefs.getLong(request.getRequestId(), 0);
        }

        return lastUpdate;
    }
    
    private Updater getUpdater(FrequencyLevel level) {
        // REALTIME maps to no Updater, so the result stays null for it.
        Updater targetUpdater = null;
        switch (level) {
            case LOW:
                targetUpdater = mUpdaters[0];
                break;
                
            case MEDIUM:
                targetUpdater = mUpdaters[1];
                break;
                
            case HIGH:
                targetUpdater = mUpdaters[2];
                break;
                
            case CRITICAL:
                targetUpdater = mUpdaters[3];
                
            default:
                break;
        }
        return targetUpdater;
    }

    public void addScheduledRequest(final FrequencyLevel freqLevel, final ScheduledRequest request) {
        // A request sent only to the one-time queue is not in mFrequencyMap yet, so the repeat
        // listener's later call gets past this check.
        if(mFrequencyMap.containsKey(request)) {
            return;
        }
        
        long lastUpdate = getLastUpdateTime(request);
        Updater targetUpdater = getUpdater(freqLevel);
        
        //lastUpdate should never be 0 unless we haven't gotten data EVER for
        //this request. Which should only mean that we probably need to do it.
        if(targetUpdater != null && targetUpdater.isPastDue(lastUpdate)) {
            //The data is past due, so we'll put it onto the Critical queue long enough to complete
            //then re-add it back to it's original queue
            DataListener<Object> repeatListener = new DataListener<Object>() {
                
                @Override
                public void onDataSuccess(List<Object> data) {
                    addScheduledRequest(freqLevel, request);
                }
                
                @Override
                public void onDataFailure() {
                    addScheduledRequest(freqLevel, request);
                }
            };
            // The listener re-adds the request once it reports back; by then runRequest has stored
            // a fresh time, so the second call normally finds it not overdue and enables it on
            // freqLevel. The listener stays registered afterwards, and its later calls stop at the
            // check above.
            registerListener(request, repeatListener);
            // The overdue request runs on the critical queue's next tick, at most about 30 seconds
            // away once the updaters are running.
            mUpdaters[FrequencyLevel.CRITICAL.ordinal()].addOneTimeRequest(request);
            return;
        }
        // Recorded before enabling so removeScheduledRequest knows which queue to disable the
        // request on.
        mFrequencyMap.put(request, freqLevel);
        switch (freqLevel) {
            case LOW:
                mUpdaters[FrequencyLevel.LOW.ordinal()].enableRequest(request);
                break;
                
            case MEDIUM:
                mUpdaters[FrequencyLevel.MEDIUM.ordinal()].enableRequest(request);
                break;
                
            case HIGH:
                mUpdaters[FrequencyLevel.HIGH.ordinal()].enableRequest(request);
                break;
                
            case CRITICAL:
                mUpdaters[FrequencyLevel.CRITICAL.ordinal()].enableRequest(request);
                
            default:
                break;
        }
        
    }

    public void removeScheduledRequest(ScheduledRequest request) {
        // Listeners are dropped even when the request was never enabled, such as while it waits on
        // the one-time queue; that pending one-time run still happens.
        mListenerMap.remove(request);
        FrequencyLevel level = mFrequencyMap.get(request);
        if(level != null) {
            switch (level) {
                case LOW:
                    mUpdaters[FrequencyLevel.LOW.ordinal()].disableReqeust(request);
                    break;
                    
                case MEDIUM:
                    mUpdaters[FrequencyLevel.MEDIUM.ordinal()].disableReqeust(request);
                    break;
                    
                case HIGH:
                    mUpdaters[FrequencyLevel.HIGH.ordinal()].disableReqeust(request);
                    break;
                    
                case CRITICAL:
                    mUpdaters[FrequencyLevel.CRITICAL.ordinal()].disableReqeust(request);
                default:
                    break;
            }
            mFrequencyMap.remove(request);
        }
    }
    
    public void startUpdaters() {
        // Each Updater ignores the call if it is already scheduled.
        for(int x = 0; x < mUpdaters.length; ++x) {
            mUpdaters[x].newStart(mScheduler);
        }
    }
    
    public void stopUpdaters() {
        for(int x = 0; x < mUpdaters.length; ++x) {
            mUpdaters[x].newStop();
        }
    }

    public void registerListener(ScheduledRequest request, DataListener<?> listener) {

        // Null listeners are ignored; each request's set is created on first use, and adding an
        // equal listener again has no effect.
        if (listener != null ) {
            Set<DataListener<?>> listeners = mListenerMap.get(request);
            if (listeners == null) {
                listeners = new HashSet<DataListener<?>>();
                mListenerMap.put(request, listeners);
            }
            listeners.add(listener);
        }
    }
}
