package com.cmcc.hbb.android.phone.common_data.events;

import java.io.Serializable;

/**
 * Posted on the default EventBus when the server refuses the session because the account logged
 * in elsewhere; the app then logs out and opens the login screen with this event as an extra.
 */
public class LoginConflictEvent implements Serializable {
}
