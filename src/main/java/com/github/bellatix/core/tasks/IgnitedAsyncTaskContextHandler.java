package com.github.bellatix.core.tasks;

/**
 * Receives a background task's lifecycle without a context argument. ProgressT is the type of the
 * published progress values and ReturnT the type of the task result.
 */
public interface IgnitedAsyncTaskContextHandler<ProgressT, ReturnT> {

    /**
     * Invoked when background execution starts.
     */
    public void onTaskStarted();

    /**
     * Invoked to report progress of the task.
     * 
     * @param progress
     *            The progress values published by the task.
     */
    public void onTaskProgress(ProgressT... progress);

    /**
     * Invoked on finish of execution. This is invoked in addition to success or
     * failure as a means of 'cleanup'.
     * 
     * @param result
     *            The result of the task.
     */
    public void onTaskCompleted(ReturnT result);

    /**
     * Invoked on success of task execution.
     * 
     * @param result
     *            The result of the task.
     */
    public void onTaskSuccess(ReturnT result);

    /**
     * Invoked on failure of task execution.
     * 
     * @param e
     *            The exception that was thrown during execution of the task.
     */
    public void onTaskFailed(Exception e);

}
