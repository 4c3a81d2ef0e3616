// Stand-in for Stetho's dumpapp plugin provider (com.facebook.stetho:stetho), not served by Maven
// Central; the app only passes the default one to the initializer builder.
package com.facebook.stetho;

public interface DumperPluginsProvider {
}
