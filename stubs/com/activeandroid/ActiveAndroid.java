// Stands in for the ActiveAndroid ORM (com.activeandroid), which cannot be had here.
package com.activeandroid;

/**
 * Opens and closes the one database the models live in. As in ActiveAndroid, a second initialize
 * without dispose in between keeps the database already open.
 */
public final class ActiveAndroid {

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Configuration configuration) {
        Cache.initialize(configuration);
    }

    public static synchronized void dispose() {
        Cache.dispose();
    }
}
