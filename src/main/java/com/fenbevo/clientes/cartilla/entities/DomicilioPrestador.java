/*
 * Represents one address of a provider, filled either by Gson from JSON or copied from a
 * CartillaItem. getDireccionCompleta composes a single text line from the address parts, and
 * DetallePrestador.filtrarDomicilios compares those lines to drop entries that repeat the primary
 * address. equals and hashCode use the same fourteen fields (id, street, number, city,
 * neighbourhood, postcode, phone and the seven weekdays), so piso, depto and the enable flags
 * never affect equality. The two enable checks parse their flag as an integer and fall back to
 * disabled on null or non-numeric text.
 */
package com.fenbevo.clientes.cartilla.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fenbevo.clientes.core.util.StringUtils;

import java.io.Serializable;

public class DomicilioPrestador implements Serializable {
    @SerializedName("id_prest") private String idPrestador;
    @SerializedName("Habilitado_drapp") private String habilitado_drapp;
    @SerializedName("Habilitado_smmp") private String habilitado_smmp;
    @SerializedName("Habilitado_turnos_drapp") private String habilitado_turnos_drapp;
    @SerializedName("deno_loca") private String localidad;
    @SerializedName("deno_barr") private String barrio;
    @SerializedName("LugarAtencionId") private String lugarAtencionId;

    /**
     * Fields without an annotation match JSON keys spelled exactly like their names.
     */
    private String calle;
    private String numero;
    private String piso;
    private String depto;
    private String cp;
    private String tele;
    private String lun;
    private String mar;
    private String mier;
    private String jue;
    private String vie;
    private String sab;
    private String dom;

    /**
     * Copies address, phone, weekday and two enable fields from a directory entry. idPrestador and
     * habilitado_smmp are not copied and stay null, so copies of entries with different ids can
     * still be equal. The int number becomes text, so 0 becomes "0".
     */
    public DomicilioPrestador(CartillaItem item) {
        calle = item.getCalle();
        numero = String.valueOf(item.getNumero());
        piso = item.getPiso();
        depto = item.getDepto();
        localidad = item.getLocalidad();
        barrio = item.getBarrio();
        cp = item.getCp();
        tele = item.getTelefono();
        lun = item.getLun();
        mar = item.getMar();
        mier = item.getMier();
        jue = item.getJue();
        vie = item.getVie();
        sab = item.getSab();
        dom = item.getDom();
        habilitado_drapp = item.getHabilitadoDrapp();
        habilitado_turnos_drapp = item.getHabilitadoTurnosDrapp();
        lugarAtencionId = item.getLugarAtencionId();
    }

    /**
     * Starts out disabled and changes only when the flag parses to exactly 1. So "1" and "01"
     * enable, while null, "2" or "abc" do not; a NumberFormatException leaves the initial value in
     * place.
     */
    public boolean isDrappHabilitado() {
        boolean inhabilitado = true;

        try {
            inhabilitado = habilitado_drapp == null || Integer.parseInt(habilitado_drapp) != 1;
        } catch (NumberFormatException ignored) {}

        return !inhabilitado;
    }

    /**
     * Same parse rule as isDrappHabilitado, applied to the appointments flag.
     */
    public boolean isTurnosDrappHabilitado() {
        boolean inhabilitado = true;

        try {
            inhabilitado = habilitado_turnos_drapp == null || Integer.parseInt(habilitado_turnos_drapp) != 1;
        } catch (NumberFormatException ignored) {}

        return !inhabilitado;
    }

    public String getDepto() {
        return depto;
    }
    /**
     * Builds "street number, city[, floor[ unit]][, neighbourhood], CP postcode". For example,
     * piso "3", depto "B", a null barrio and cp "1000" end the line with ", 3 B, CP 1000".
     */
    public String getDireccionCompleta() {

        StringBuilder direccionCompleta = new StringBuilder();

        direccionCompleta.append(StringUtils.capitalizeWords(calle).trim())
                .append(" ")
                .append(numero)
                .append(", ")
                .append(StringUtils.capitalizeWords(localidad).trim());

        // The unit is nested under the floor, so a depto with no piso is left out of the line.
        if (!TextUtils.isEmpty(piso)) {

            direccionCompleta.append(", ");
            direccionCompleta.append(piso.trim());

            if (!TextUtils.isEmpty(depto)) {
                direccionCompleta.append(" ").append(depto.trim());
            }
        }

        // Unlike piso, only null is skipped here, so an empty barrio still adds its ", "
        // separator.
        if (barrio != null) {
            direccionCompleta.append(", ");
            direccionCompleta.append(StringUtils.capitalizeWords(barrio).trim());
        }

        // A null cp is appended as the text "null".
        direccionCompleta.append(", CP ").append(cp);

        return direccionCompleta.toString();
    }
    public String getDom() {
        return dom;
    }

    /**
     * The cast sits inside try, so any argument of another type returns false through
     * ClassCastException. A null argument passes the cast and then throws NullPointerException on
     * other.idPrestador. TextUtils.equals treats two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        try {
            DomicilioPrestador other = (DomicilioPrestador) obj;

            return TextUtils.equals(idPrestador, other.idPrestador)
                    && TextUtils.equals(calle, other.calle)
                    && TextUtils.equals(numero, other.numero)
                    && TextUtils.equals(localidad, other.localidad)
                    && TextUtils.equals(barrio, other.barrio)
                    && TextUtils.equals(cp, other.cp)
                    && TextUtils.equals(tele, other.tele)
                    && TextUtils.equals(lun, other.lun)
                    && TextUtils.equals(mar, other.mar)
                    && TextUtils.equals(mier, other.mier)
                    && TextUtils.equals(jue, other.jue)
                    && TextUtils.equals(vie, other.vie)
                    && TextUtils.equals(sab, other.sab)
                    && TextUtils.equals(dom, other.dom);
        } catch (ClassCastException cce) {
            return false;
        }
    }
    public String getHabilitadoDrapp() {
        return habilitado_drapp;
    }

    public String getHabilitadoSmmp() {
        return habilitado_smmp;
    }
    public String getIdPrestador() {
        return idPrestador;
    }

    public String getJue() {
        return jue;
    }

    /**
     * Sums the hashes of exactly the fields equals compares, with null counting 0 through
     * hashCodeOf, so equal objects always get equal codes.
     */
    @Override
    public int hashCode() {
        return hashCodeOf(idPrestador)
                + hashCodeOf(calle)
                + hashCodeOf(numero)
                + hashCodeOf(localidad)
                + hashCodeOf(barrio)
                + hashCodeOf(cp)
                + hashCodeOf(tele)
                + hashCodeOf(lun)
                + hashCodeOf(mar)
                + hashCodeOf(mier)
                + hashCodeOf(jue)
                + hashCodeOf(vie)
                + hashCodeOf(sab)
                + hashCodeOf(dom);
    }

    public String getLugarAtencionId() {
        return lugarAtencionId;
    }

    public String getLun() {
        return lun;
    }

    public String getMar() {
        return mar;
    }

    public String getMier() {
        return mier;
    }

    public String getPiso() {
        return piso;
    }

    public String getSab() {
        return sab;
    }

    public String getTele() {
        return tele;
    }

    public String getVie() {
        return vie;
    }

    /**
     * Returns 0 for null so hashCode can add up fields that may be missing.
     */
    public final int hashCodeOf(String string) {
        return string != null
                ? string.hashCode()
                : 0;
    }

    public void setDepto(String depto) {
        this.depto = depto;
    }
    public void setPiso(String piso) {
        this.piso = piso;
    }
    /**
     * True as soon as any weekday has non-empty text. All seven null or "" yields false.
     */
    public boolean tieneDiasAtencion() {
        return !TextUtils.isEmpty(lun)
                || !TextUtils.isEmpty(mar)
                || !TextUtils.isEmpty(mier)
                || !TextUtils.isEmpty(jue)
                || !TextUtils.isEmpty(vie)
                || !TextUtils.isEmpty(sab)
                || !TextUtils.isEmpty(dom);
    }
}
