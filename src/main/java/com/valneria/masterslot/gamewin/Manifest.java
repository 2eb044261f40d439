/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.valneria.masterslot.gamewin;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.valneria.masterslot.gamewin.permission.C2D_MESSAGE";
    }
}
