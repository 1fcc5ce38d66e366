/*
 * Inflates a fixed layout and adds no behavior of its own beyond the standard fragment lifecycle.
 */
package com.fenbevo.clientes.moduloDeshabilitado.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenbevo.clientes.R;

public class ModuloDeshabilitadoFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_modulo_deshabilitado, container, false);
    }

}
