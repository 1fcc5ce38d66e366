/*
 * Supplies EstudiosRepository objects through Dagger's Factory interface. Each get asks the three
 * providers for the application, the database helper and the service helper, then passes them to
 * EstudiosModule.createRepository. The helper providers are usually the sibling factories in this
 * package, so building a repository can also build its helpers. The constructor and create only
 * store references and do no work.
 */
package com.fenbevo.clientes.estudios.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.estudios.repository.EstudiosDbHelper;
import com.fenbevo.clientes.estudios.repository.EstudiosRepository;
import com.fenbevo.clientes.estudios.repository.EstudiosServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EstudiosModule_ProvideEstudiosRepositoryFactory implements Factory<EstudiosRepository> {
  public final EstudiosModule module;

  public final Provider<SwissApplication> applicationProvider;

  public final Provider<EstudiosDbHelper> dbHelperProvider;

  public final Provider<EstudiosServiceHelper> serviceHelperProvider;

  public EstudiosModule_ProvideEstudiosRepositoryFactory(EstudiosModule module,
      Provider<SwissApplication> applicationProvider,
      Provider<EstudiosDbHelper> dbHelperProvider,
      Provider<EstudiosServiceHelper> serviceHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.serviceHelperProvider = serviceHelperProvider;
  }

  /**
   * The providers are resolved in argument order: application, database helper, service helper. If
   * a helper provider builds a new object on every call, as the sibling factories do through the
   * module's constructors, each repository gets its own helpers.
   */
  @Override
  public EstudiosRepository get() {
    return provideInstance(module, applicationProvider.get(), dbHelperProvider.get(), serviceHelperProvider.get());
  }

  public static EstudiosModule_ProvideEstudiosRepositoryFactory create(EstudiosModule module,
      Provider<SwissApplication> applicationProvider, Provider<EstudiosDbHelper> dbHelperProvider,
      Provider<EstudiosServiceHelper> serviceHelperProvider) {
    return new EstudiosModule_ProvideEstudiosRepositoryFactory(module, applicationProvider, dbHelperProvider, serviceHelperProvider);
  }

  /**
   * Static, so a caller can build the repository from objects it already has. checkNotNull throws
   * NullPointerException if the module returns null, so callers never receive a null repository.
   */
  public static EstudiosRepository provideInstance(EstudiosModule module,
      SwissApplication application, EstudiosDbHelper dbHelper,
      EstudiosServiceHelper serviceHelper) {
    EstudiosRepository repository = module.createRepository(application, dbHelper, serviceHelper);
    Preconditions.checkNotNull(repository);
    return repository;
  }
}
