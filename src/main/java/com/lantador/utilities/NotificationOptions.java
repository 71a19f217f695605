/*
 * Stores a user's notification choices as bit flags packed into one int. Each flag is a distinct
 * power of two, set or cleared through setOption. The named getter and setter pairs test or change
 * one flag each. For example, goal and news notifications together give 2 | 16 = 18.
 */
package com.lantador.utilities;

public class NotificationOptions {
    public static final int START_END_NOTIFICATION = 1;
    public static final int GOAL_NOTIFICATION = 2;
    public static final int MISCONDUCT_NOTIFICATION = 4;
    public static final int SUBSTITUTION_NOTIFICATION = 8;
    public static final int NEWS_NOTIFICATION = 16;

    /**
     * A bitmask of the constants above; 0 means every notification is off.
     */
    private int mOptions;

    public NotificationOptions(int options) {
        mOptions = options;
    }

    /**
     * Package-private raw access, so the whole mask can be read or replaced as one int.
     */
    int getOptions() {
        return mOptions;
    }

    void setOptions(int options) {
        mOptions = options;
    }

    public void setOption(int option, boolean value) {
        if (value) {
            // OR sets the bit without touching the others. AND with the complement clears only
            // that bit, so 18 with news cleared gives 18 & ~16 = 2.
            mOptions |= option;
        } else {
            mOptions &= ~option;
        }
    }

    private Boolean hasOption(int option) {
        // Requires every bit of the given mask to be set. A combined mask such as 3 is true only
        // when both start/end and goal are on.
        return (mOptions & option) == option;
    }

    public Boolean hasAnyOptions() {
        return mOptions != 0;
    }
    public Boolean hasStartEndNotifications() {
        return hasOption(START_END_NOTIFICATION);
    }
    public void setStartEndNotification(boolean value) {
        setOption(START_END_NOTIFICATION, value);
    }
    public Boolean hasGoalNotifications() {
        return hasOption(GOAL_NOTIFICATION);
    }
    public void setGoalNotifications(boolean value) {
        setOption(GOAL_NOTIFICATION, value);
    }
    public Boolean hasMisconductNotifications() {
        return hasOption(MISCONDUCT_NOTIFICATION);
    }
    public void setMisconductNotifications(boolean value) {
        setOption(MISCONDUCT_NOTIFICATION, value);
    }
    public Boolean hasSubstitutionNotifications() {
        return hasOption(SUBSTITUTION_NOTIFICATION);
    }
    public void setSubstitutionNotifications(boolean value) {
        setOption(SUBSTITUTION_NOTIFICATION, value);
    }
    public Boolean hasNewsNotifications() {
        return hasOption(NEWS_NOTIFICATION);
    }
    public void setNewsNotifications(boolean value) {
        setOption(NEWS_NOTIFICATION, value);
    }
}
