// Stands in for the ActiveAndroid ORM (com.activeandroid), which cannot be had here.
package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * DELETE of the rows its From's where clause matches (all rows without one).
 */
public final class Delete {

    public From from(Class<? extends Model> table) {
        return new From(table, this);
    }
}
