package com.evdenor.manager;

/**
 * Methods for receiving Push.IO registration and unregistration events.
 *
 */
public interface EvdeNorManagerListener {

    /**
     * Response delivered for registration success with given Application Specific Identifier(s) (asids).
     *
     * @param asids     An array of registered asids
     */
    void registrationWithASIDSucceeded(String[] asids);

    /**
     * Response delivered for registration failure with given error and the request which caused the failure.
     *
     * @param request   The request for registration with the given asids that failed with an error
     * @param error     The exception thrown
     * @param message   The failure message
     * @param code      The errorcode
     */
    void registrationWithASIDFailedWithError(String[] request, Exception error, String message, int code);

    /**
     * Response delivered for unregistration success with given Application Specific Identifier(s) (asids).
     *
     * @param asids     An array of unregistered asids
     */
    void unregistrationWithASIDSucceeded(String[] asids);

    /**
     * Response delivered for unregistration failure with given error and the request which caused the failure
     *
     * @param request   The request for unregistration with the given asids that failed with an error
     * @param error     The exception thrown
     * @param message   The failure message
     * @param code      The errorcode
     */
    void unregistrationWithASIDFailedWithError(String[] request, Exception error, String message, int code);

}
