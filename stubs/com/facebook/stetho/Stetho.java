// Stand-in for Stetho (com.facebook.stetho:stetho), the debug bridge to Chrome DevTools, which
// Maven Central does not serve. Only the set-up calls the app makes: the builder collects what is
// enabled and initialize() keeps it; no inspector socket is opened.
package com.facebook.stetho;

import android.content.Context;

public class Stetho {
    private static Initializer sInitializer;

    public static InitializerBuilder newInitializerBuilder(Context context) {
        return new InitializerBuilder(context);
    }

    public static DumperPluginsProvider defaultDumperPluginsProvider(Context context) {
        return new DumperPluginsProvider() {
        };
    }

    public static InspectorModulesProvider defaultInspectorModulesProvider(Context context) {
        return new InspectorModulesProvider() {
        };
    }

    public static void initialize(Initializer initializer) {
        sInitializer = initializer;
    }

    public static class InitializerBuilder {
        final Context context;
        DumperPluginsProvider dumperPlugins;
        InspectorModulesProvider inspectorModules;

        InitializerBuilder(Context context) {
            this.context = context.getApplicationContext();
        }

        public InitializerBuilder enableDumpapp(DumperPluginsProvider plugins) {
            this.dumperPlugins = plugins;
            return this;
        }

        public InitializerBuilder enableWebKitInspector(InspectorModulesProvider modules) {
            this.inspectorModules = modules;
            return this;
        }

        public Initializer build() {
            return new Initializer(this);
        }
    }

    public static class Initializer {
        final Context context;
        final DumperPluginsProvider dumperPlugins;
        final InspectorModulesProvider inspectorModules;

        Initializer(InitializerBuilder builder) {
            this.context = builder.context;
            this.dumperPlugins = builder.dumperPlugins;
            this.inspectorModules = builder.inspectorModules;
        }
    }
}
