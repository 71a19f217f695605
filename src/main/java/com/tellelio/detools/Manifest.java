package com.tellelio.detools;

/**
 * This is a helper class for accessing project-wide variables in your application.
 */
public final class Manifest {
    /** Permissions */
    public static final class permission {
        /**
         * Permission for receiving C2D messages.
         */
        public static final String C2D_MESSAGE = "com.lantador.permission.C2D_MESSAGE";
    }
}
