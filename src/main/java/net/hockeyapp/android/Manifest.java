/*
 * Exposes one permission name string as a constant in a nested class.
 */
package net.hockeyapp.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.lantador.permission.C2D_MESSAGE";
    }
}
