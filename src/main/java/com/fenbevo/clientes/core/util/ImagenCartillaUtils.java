package com.fenbevo.clientes.core.util;

import android.net.Uri;
import android.widget.ImageView;

import com.fenbevo.clientes.R;
import com.squareup.picasso.Picasso;

/**
 * Loads the picture of one of the plan's own centres, named after the provider.
 */
public class ImagenCartillaUtils {

    public static void cargarImagen(String prestador, Picasso picasso, ImageView imagen) {
        String url = imagen.getContext().getString(R.string.url_imagen_cartilla, Uri.encode(prestador.toLowerCase()));
        picasso.load(url).into(imagen);
    }
}
