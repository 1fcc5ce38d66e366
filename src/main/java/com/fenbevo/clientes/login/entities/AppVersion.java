/*
 * Describes one published app version, with its link, platform and version string. It is read and
 * written through accessors prefixed with App.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Version disponible de la aplicacion, con su link y plataforma.
 */
@Keep
public class AppVersion {

    public String getAppLink() {
        return link;
    }

    public String getAppPlatform() {
        return platform;
    }

    public String getAppVersion() {
        return version;
    }

    public void setAppLink(String link) {
        this.link = link;
    }

    public void setAppPlatform(String platform) {
        this.platform = platform;
    }

    public void setAppVersion(String version) {
        this.version = version;
    }

    /**
     * The SerializedName values match the field names, so the JSON keys stay link, platform and
     * version even if these fields are renamed.
     */
    @SerializedName("link")
    private String link;

    @SerializedName("platform")
    private String platform;

    @SerializedName("version")
    private String version;
}
