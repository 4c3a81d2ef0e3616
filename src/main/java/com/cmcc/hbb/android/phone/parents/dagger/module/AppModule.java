package com.cmcc.hbb.android.phone.parents.dagger.module;

import dagger.Module;

/**
 * The application component's own module; it binds nothing the component hands out.
 */
@Module
public class AppModule {
}
