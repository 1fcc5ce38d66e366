/*
 * Dagger factory that supplies the application held by an AppModule. get() delegates to the static
 * provideApplication, which reads the module's field and rejects null.
 */
package com.fenbevo.clientes.core.di.modules;

import com.fenbevo.clientes.SwissApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApplicationFactory implements Factory<SwissApplication> {
  public final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SwissApplication get() {
    return provideApplication(module);
  }

  public static AppModule_ProvidesApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }

  public static SwissApplication provideApplication(AppModule instance) {
    SwissApplication application = instance.getApplication();
    // Throws NullPointerException if the module was built with a null application, rather than
    // injecting null downstream.
    Preconditions.checkNotNull(application);
    return application;
  }
}
