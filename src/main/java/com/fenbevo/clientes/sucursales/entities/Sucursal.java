/*
 * Holds one branch record and orders lists of records by straight-line distance from a point.
 * Records are filled either by Gson from the service's JSON, using the keys in the annotations, or
 * by the database helper from cursor columns. The sort reads coordenada_1 as latitude and
 * coordenada_0 as longitude.
 */
package com.fenbevo.clientes.sucursales.entities;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Sucursal implements Serializable {

  /**
   * Gson reads these fields from capitalised JSON keys; fields absent from the JSON keep their
   * initial values, because the no-argument constructor runs first.
   */
  @SerializedName("Nombre")
  private String nombre = "";

  @SerializedName("Direccion")
  private String direccion = "";

  @SerializedName("Telefono")
  private String telefono = "";

  @SerializedName("Foto")
  private String foto = "";

  @SerializedName("Atencion")
  private String atencion = "";

  @SerializedName("Mail")
  private String mail = "";

  @SerializedName("Localidad")
  private String localidad = "";

  /**
   * id and unidad carry no annotation, so Gson matches them by field name.
   */
  private String id = "";

  private String unidad = "";

  private double coordenada_1_coordinate;

  private double coordenada_0_coordinate;

  /**
   * Sorts the given list in place, nearest first, and returns that same list. Each comparison
   * recomputes both distances from location. A null location throws NullPointerException, and an
   * empty list comes back unchanged.
   */
  public static List<Sucursal> sortByDistance(List<Sucursal> sucursales,
                                              final Location location) {
    Collections.sort(sucursales, new Comparator<Sucursal>() {
      @Override
      public int compare(Sucursal a, Sucursal b) {
        // distanceBetween writes the distance in metres into element 0 of these one-slot arrays.
        float[] resultA = {0f};
        float[] resultB = {0f};
        Location.distanceBetween(location.getLatitude(),location.getLongitude(),
            a.coordenada_1_coordinate, a.coordenada_0_coordinate, resultA);
        Location.distanceBetween(location.getLatitude(),location.getLongitude(),
            b.coordenada_1_coordinate, b.coordenada_0_coordinate, resultB);
        // Example: a branch 300 m away sorts before one 1200 m away because Float.compare(300,
        // 1200) is negative.
        return Float.compare(resultA[0], resultB[0]);
      }
    });
    return sucursales;
  }

  public String getDireccion() {
    return direccion;
  }

  public void setDireccion(String direccion) {
    this.direccion = direccion;
  }

  public String getTelefono() {
    return telefono;
  }

  public void setTelefono(String telefono) {
    this.telefono = telefono;
  }

  public String getFoto() {
    return foto;
  }

  public void setFoto(String foto) {
    this.foto = foto;
  }

  public String getAtencion() {
    return atencion;
  }

  public void setAtencion(String atencion) {
    this.atencion = atencion;
  }

  public String getNombre() {
    return nombre;
  }

  public void setNombre(String nombre) {
    this.nombre = nombre;
  }

  public String getLocalidad() {
    return localidad;
  }

  public void setLocalidad(String localidad) {
    this.localidad = localidad;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public double getCoordenada0Coordinate() {
    return coordenada_0_coordinate;
  }

  public void setCoordenada0Coordinate(double coordenada_0_coordinate) {
    this.coordenada_0_coordinate = coordenada_0_coordinate;
  }

  public double getCoordenada1Coordinate() {
    return coordenada_1_coordinate;
  }

  public void setCoordenada1Coordinate(double coordenada_1_coordinate) {
    this.coordenada_1_coordinate = coordenada_1_coordinate;
  }

  public String getMail() {
    return mail;
  }

  public void setMail(String mail) {
    this.mail = mail;
  }

  public void setUnidad(String unidad) {
    this.unidad = unidad;
  }
}
