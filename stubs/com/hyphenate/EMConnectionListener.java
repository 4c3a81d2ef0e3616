// Stand-in for the Hyphenate (Easemob) IM SDK (not served): hears the IM connection come and go;
// onDisconnected gives why (an EMError code: 206 the user logged in on another device, 2 no
// network).
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
