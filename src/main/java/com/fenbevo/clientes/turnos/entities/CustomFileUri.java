package com.fenbevo.clientes.turnos.entities;

import android.net.Uri;

import java.io.File;

//Wrapper class holding a file together with its uri and name
public class CustomFileUri {
    public File file;
    public Uri uri;
    public String fileName;

    public CustomFileUri(Uri uri, File file, String fileName){
        this.file =file;
        this.uri = uri;
        this.fileName = fileName;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }
}
