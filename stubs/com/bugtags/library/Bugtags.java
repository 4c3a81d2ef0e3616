// Stand-in for the Bugtags bug-report SDK (not served): the user data that would go with a bug
// report. There is no report service here, so it is kept in memory only.
package com.bugtags.library;

import java.util.HashMap;
import java.util.Map;

public class Bugtags {
    private static final Map<String, String> sUserData = new HashMap<>();

    public static synchronized void setUserData(String key, String value) {
        sUserData.put(key, value);
    }
}
