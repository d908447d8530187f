/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.evrevio.listening_in_sleep;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.evrevio.listening_in_sleep.permission.JPUSH_MESSAGE";
    }
}
