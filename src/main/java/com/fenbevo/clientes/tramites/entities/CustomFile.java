/*
 * Pairs a Uri with a File; the public size field starts at 0 and the constructor does not set it.
 */
package com.fenbevo.clientes.tramites.entities;

import android.net.Uri;

import java.io.File;

public class CustomFile {

    public File file;
    public Uri uri;
    public float size;

    public CustomFile(Uri uri, File f){
        this.file = f;
        this.uri = uri;
    }

    public File getFile() {
        return file;
    }

    public Uri getUri() {
        return uri;
    }
}
