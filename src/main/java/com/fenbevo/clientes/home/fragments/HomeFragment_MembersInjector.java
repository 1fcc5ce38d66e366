/*
 * Static methods that each assign one repository directly into the field of the same name on a
 * HomeFragment, such as HomeRepository into homeRepository. There is no shared state and no
 * required order between the methods. Each must be called before the fragment first reads that
 * field. An argument is stored unchecked, so a null leaves the field null.
 */
package com.fenbevo.clientes.home.fragments;

import com.fenbevo.clientes.admision.repository.AdmisionRepository;
import com.fenbevo.clientes.cartilla.repository.CartillaRepository;
import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.estudios.repository.EstudiosRepository;
import com.fenbevo.clientes.facturas.repository.FacturasRepository;
import com.fenbevo.clientes.home.repository.HomeRepository;
import com.fenbevo.clientes.home.repository.NovedadesRepository;
import com.fenbevo.clientes.login.repository.LoginRepository;
import com.fenbevo.clientes.recetas.repository.RecetasRepository;
import com.fenbevo.clientes.sucursales.repository.SucursalesRepository;
import com.fenbevo.clientes.turnos.repository.TurnosRepository;

/**
 * Holds no fields of its own, and its methods write the fragment's fields directly, so those
 * fields must be accessible from this package.
 */
public final class HomeFragment_MembersInjector {

  /**
   * Replaces any repository the field already held, so a second call with a different instance
   * keeps only the last one.
   */
  public static void injectHomeRepository(
      HomeFragment instance, HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }

  public static void injectAdmisionRepository(
      HomeFragment instance, AdmisionRepository admisionRepository) {
    instance.admisionRepository = admisionRepository;
  }

  public static void injectCartillaRepository(
      HomeFragment instance, CartillaRepository cartillaRepository) {
    instance.cartillaRepository = cartillaRepository;
  }

  public static void injectCredencialRepository(
      HomeFragment instance, CredencialRepository credencialRepository) {
    instance.credencialRepository = credencialRepository;
  }

  public static void injectEstudiosRepository(
      HomeFragment instance, EstudiosRepository estudiosRepository) {
    instance.estudiosRepository = estudiosRepository;
  }

  public static void injectFacturasRepository(
      HomeFragment instance, FacturasRepository facturasRepository) {
    instance.facturasRepository = facturasRepository;
  }

  public static void injectLoginRepository(
      HomeFragment instance, LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  /**
   * NovedadesRepository lives in the home.repository package like HomeRepository, yet it is
   * injected here the same way as the feature repositories.
   */
  public static void injectNovedadesRepository(
      HomeFragment instance, NovedadesRepository novedadesRepository) {
    instance.novedadesRepository = novedadesRepository;
  }

  public static void injectRecetasRepository(
      HomeFragment instance, RecetasRepository recetasRepository) {
    instance.recetasRepository = recetasRepository;
  }

  public static void injectSucursalesRepository(
      HomeFragment instance, SucursalesRepository sucursalesRepository) {
    instance.sucursalesRepository = sucursalesRepository;
  }

  public static void injectTurnosRepository(
      HomeFragment instance, TurnosRepository turnosRepository) {
    instance.turnosRepository = turnosRepository;
  }
}
