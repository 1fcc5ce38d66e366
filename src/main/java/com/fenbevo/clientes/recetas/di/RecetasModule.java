/*
 * Builds the recetas service helper from a Retrofit instance, and the repository from the
 * application plus that helper. The Dagger factories call these methods, and every call constructs
 * a new object.
 */
package com.fenbevo.clientes.recetas.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.recetas.repository.RecetasRepository;
import com.fenbevo.clientes.recetas.repository.RecetasRepositoryImpl;
import com.fenbevo.clientes.recetas.repository.RecetasServiceHelper;

import retrofit2.Retrofit;

public class RecetasModule {

    public RecetasServiceHelper provideRecetasServiceHelper( Retrofit retrofit ) {
        return new RecetasServiceHelper( retrofit );
    }

    /**
     * The repository takes the helper as a dependency, so the helper must be obtainable first.
     */
    public RecetasRepository provideRecetasRepository( SwissApplication application, RecetasServiceHelper serviceHelper ) {
        return new RecetasRepositoryImpl( application, serviceHelper );
    }
}
