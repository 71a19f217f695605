package com.evdenor.manager.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.evdenor.manager.EvdeNorPrefs;

/**
 * Base of the push SDK's background requests: each has the context and the stored push state.
 */
public abstract class EvdeNorTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    protected final Context context;
    protected final EvdeNorPrefs prefs;

    public EvdeNorTask(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = new EvdeNorPrefs(this.context);
    }
}
