package com.github.bellatix.core.tasks;

import android.content.Context;

/**
 * Same lifecycle as IgnitedAsyncTaskContextHandler, but every callback also gets the context. The
 * context is typed as ContextT, so an implementation receives its own Context subclass without
 * casting.
 */
public interface IgnitedAsyncTaskDelegateHandler<ContextT extends Context, ProgressT, ReturnT> {
    
    /**
     * The context this handler is bound to. Per the callback docs, the context passed to each
     * callback is the one given to the task's constructor.
     */
    public ContextT getContext();

    /**
     * Invoked when background execution starts.
     * 
     * @param context Context that was provided to the constructor of AsyncTask
     *            responsible to this callback invocation.
     */
    public void onTaskStarted(ContextT context);

    /**
     * Invoked to report progress of the task.
     * 
     * @param context Context that was provided to the constructor of AsyncTask
     *            responsible to this callback invocation.
     * @param progress
     *            The progress values published by the task.
     */
    public void onTaskProgress(ContextT context, ProgressT... progress);

    /**
     * Invoked on finish of execution. This is invoked in addition to success or
     * failure as a means of 'cleanup'.
     * 
     * @param context Context that was provided to the constructor of AsyncTask
     *            responsible to this callback invocation.
     *            
     * @param result
     *            The result of the task.
     */
    public void onTaskCompleted(ContextT context, ReturnT result);

    /**
     * Invoked on success of task execution.
     * 
     * @param context Context that was provided to the constructor of AsyncTask
     *            responsible to this callback invocation.
     * @param result
     *            The result of the task.
     */
    public void onTaskSuccess(ContextT context, ReturnT result);

    /**
     * Invoked on failure of task execution.
     * 
     * @param context Context that was provided to the constructor of AsyncTask
     *            responsible to this callback invocation.
     * @param e
     *            The exception that was thrown during execution of the task.
     */
    public void onTaskFailed(ContextT context, Exception e);
    
}
