// Stands in for the ActiveAndroid ORM (com.activeandroid), which cannot be had here.
package com.activeandroid;

import android.content.Context;

/**
 * What ActiveAndroid.initialize opens: the database file name in the context's database folder.
 */
public class Configuration {

    private final Context mContext;
    private final String mDatabaseName;

    private Configuration(Context context, String databaseName) {
        mContext = context;
        mDatabaseName = databaseName;
    }

    public Context getContext() {
        return mContext;
    }

    public String getDatabaseName() {
        return mDatabaseName;
    }

    public static class Builder {

        private static final String DEFAULT_DB_NAME = "Application.db";

        private final Context mContext;
        private String mDatabaseName = DEFAULT_DB_NAME;

        public Builder(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setDatabaseName(String databaseName) {
            mDatabaseName = databaseName;
            return this;
        }

        public Configuration create() {
            return new Configuration(mContext, mDatabaseName);
        }
    }
}
