/*
 * Holds the application object passed in at construction, so the dependency graph can hand out
 * that one instance.
 */
package com.fenbevo.clientes.core.di.modules;

import com.fenbevo.clientes.SwissApplication;

public class AppModule {

    public SwissApplication application;

    public AppModule(SwissApplication application) {
        this.application = application;
    }

    public SwissApplication getApplication() {
        return application;
    }

}
