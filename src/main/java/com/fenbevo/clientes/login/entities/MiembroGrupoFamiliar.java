/*
 * Holds one member of a family group, filled by Gson, with @SerializedName mapping the JSON keys
 * parentezco and parentezcoDesc onto the parentesco fields. Most members are plain accessors. The
 * logic sits in a few places: equality, which matches members on inte, contra and credencial
 * ignoring letter case; derived views such as the age computed from fechaNacimiento, a minor check
 * on the stored edad, a titular check on parentesco, and formatted name and document strings.
 * getTipoDocumento and getUsuarioSinRed fill in a default on first read and store it, so callers
 * never get null from those two getters.
 */
package com.fenbevo.clientes.login.entities;

import android.os.Build;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.fenbevo.clientes.core.entities.Empresa;
import com.fenbevo.clientes.core.entities.Marca;
import com.fenbevo.clientes.core.util.StringUtils;
import com.fenbevo.clientes.credencial.entities.CredencialDigitalResponse;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

@Keep
public class MiembroGrupoFamiliar implements Serializable {

    private String inte;
    private String nombre;
    private String apellido;
    private String prepaga;
    private String estado;
    private String estadoDesc;
    private String estadoDescripcion;
    /**
     * Gson fills this from the JSON key parentezco. Its accessors are getParentezco and
     * setParentezco, and esTitular reads it.
     */
    @SerializedName("parentezco")
    private String parentesco;
    @SerializedName("parentezcoDesc")
    private String parentescoDesc;
    /**
     * May contain spaces. getContra strips them, and equals and hashCode both use the stripped
     * form.
     */
    private String contra;
    private String sexo;
    private String credencial;
    private String credencialFullID;
    private String cartillaOffline;
    /**
     * Age as text. esMenor parses this field directly, and getEdad returns it only below API 26.
     */
    private String edad;
    /**
     * Must be in the yyyyMMdd form that getEdad parses with BASIC_ISO_DATE on API 26 and above.
     * Other text makes that parse throw DateTimeParseException.
     */
    private String fechaNacimiento;
    private String fechaNacimientoTmp;
    private String fechaIngreso;
    private long fechaAntiguedad;
    private long fechaAlta;
    private long fechaBaja;
    private long fechaModificacion;
    private String fechaActualizacion;
    private String empresa;
    private boolean vip;
    private boolean life;
    private boolean opera;
    private String documento;
    /**
     * Stays null until it is set or until getTipoDocumento installs the DNI default.
     */
    private TipoDocumento tipoDocumento;
    private String cuil;
    private String contribPorcentual;
    private String obraSocial;
    private String nombreCompleto;
    /**
     * Null until it is set; getUsuarioSinRed replaces null with "no".
     */
    private String usuarioSinRed;
    private CredencialDigitalResponse credencialDigital;

    private Empresa myEmpresa;

    private List<Marca> marcas;

    public MiembroGrupoFamiliar() {
    }

    /**
     * Two members are equal when inte, contra without spaces and credencial all match ignoring
     * letter case. No other field plays any part.
     */
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(o instanceof MiembroGrupoFamiliar)) {
            return false;
        }

        MiembroGrupoFamiliar otro = (MiembroGrupoFamiliar) o;

        // Comparing through getContra() means spaces in both objects' contra are dropped
        // before the comparison.
        return otro.getInte().equalsIgnoreCase(inte) && otro.getContra().equalsIgnoreCase(getContra()) && otro.getCredencial().equalsIgnoreCase(credencial);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, with contra read through getContra so spaces
        // are dropped here too. Each value is folded to one case, so values that differ only in
        // letter case, such as "ab" and "AB", give the same hash, matching the case-insensitive
        // comparison in equals.
        int result = 17;
        result = 31 * result + inte.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
        result = 31 * result + getContra().toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
        result = 31 * result + credencial.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
        return result;
    }

    /**
     * Reads the stored edad, not getEdad, so on API 26 and above it can disagree with the computed
     * age. "17" gives true and "18" gives false. A null or non-numeric edad makes parseInt throw
     * NumberFormatException, which is caught here, so the member counts as adult.
     */
    public boolean esMenor() {
        boolean esMenor = false;
        try {
            esMenor = Integer.parseInt(edad) < 18;
        } catch (NumberFormatException e) {
            // edad no numérica: se considera mayor
        }
        return esMenor;
    }

    /**
     * Exact, case-sensitive match on "T". A null parentesco gives false because the literal is the
     * receiver of equals.
     */
    public boolean esTitular() {
        return "T".equals(parentesco);
    }

    public String getApellido() {
        return apellido;
    }

    public String getCartillaOffline() {
        return cartillaOffline;
    }

    /**
     * Removes every space character. replaceAll takes a regex, and " " matches only the plain
     * space, so tabs stay.
     */
    public String getContra() {
        return contra.replaceAll(" ","");
    }

    public String getContribPorcentual() {
        return contribPorcentual;
    }

    public String getCredencial() {
        return credencial;
    }

    public CredencialDigitalResponse getCredencialDigital() {
        return credencialDigital;
    }

    public String getCredencialFullID() {
        return credencialFullID;
    }

    public String getCuil() {
        return cuil;
    }

    public String getDocumento() {
        return documento;
    }

    /**
     * Builds a label such as "PA: 123" from the document type and number. The codes lc, le and pa,
     * in any letter case, map to their upper-case form. Any other code, including the DNI default,
     * yields "DNI". A null number renders as "DNI: -".
     */
    public String getDocumentoCompleto() {
        String mDocumento;
        // getTipoDocumento supplies the DNI default when no type was set, so this line never sees
        // a null type object.
        String tipoDoc = getTipoDocumento().getCodigo().toLowerCase();

        if (tipoDoc.equalsIgnoreCase("lc")) {
            mDocumento = "LC";
        } else if (tipoDoc.equalsIgnoreCase("le")) {
            mDocumento = "LE";
        } else if (tipoDoc.equalsIgnoreCase("pa")) {
            mDocumento = "PA";
        } else {
            mDocumento = "DNI";
        }

        if (getDocumento() != null) {
            mDocumento += ": " + getDocumento();
        } else {
            mDocumento += ": -";
        }

        return mDocumento;
    }

    /**
     * On API 26 and above the age is recomputed from fechaNacimiento and edad is ignored. Below
     * that, java.time is not available on the platform, so the stored edad is returned.
     */
    public String getEdad() {
        if (Build.VERSION.SDK_INT >= 26){

            LocalDate dobDate = LocalDate.parse( fechaNacimiento, DateTimeFormatter.BASIC_ISO_DATE );
            // Rebuilds the same date from its parts; the result equals dobDate.
            LocalDate dob = LocalDate.of(dobDate.getYear(), dobDate.getMonth(), dobDate.getDayOfMonth());
            LocalDate curDate = LocalDate.now();

            // Period.between counts whole years only, so someone born eight years and eleven
            // months ago gets "8". The count goes up only once the birthday is reached, judged by
            // the device clock in its default time zone.
            int age = Period.between(dob, curDate).getYears();
            return String.valueOf(age);
        }

        return edad;
    }

    public String getEmpresa() {
        return empresa;
    }

    public String getEstado() {
        return estado;
    }

    public String getEstadoDesc() {
        return estadoDesc;
    }

    public String getEstadoDescripcion() {
        return estadoDescripcion;
    }

    public String getFechaActualizacion() {
        return fechaActualizacion;
    }

    public long getFechaAlta() {
        return fechaAlta;
    }

    public long getFechaAntiguedad() {
        return fechaAntiguedad;
    }

    public long getFechaBaja() {
        return fechaBaja;
    }

    public String getFechaIngreso() {
        return fechaIngreso;
    }

    public long getFechaModificacion() {
        return fechaModificacion;
    }

    public String getFechaNacimiento() {
        return fechaNacimiento;
    }

    public String getFechaNacimientoTmp() {
        return fechaNacimientoTmp;
    }

    /**
     * Returns the first space-separated word of apellido, so "A B" gives "A". A leading space
     * makes the first element empty, and the result is then "".
     */
    public String getFirstLastName() {
        return getApellido().split(" ")[0];
    }

    /**
     * Same rule as getFirstLastName, applied to nombre.
     */
    public String getFirstName() {
        return getNombre().split(" ")[0];
    }

    public String getInte() {
        return inte;
    }

    public List<Marca> getMarcas() {
        return marcas;
    }

    public Empresa getMyEmpresa() {
        return myEmpresa;
    }

    public String getNombre() {
        return nombre;
    }

    /**
     * Joins nombre and apellido with one space, each passed through StringUtils.capitalizeWords
     * and trimmed. A null part is skipped: with only nombre set the result keeps a trailing space,
     * and with both null it is empty.
     */
    public String getNombreApellido() {
        StringBuilder nombreApellido = new StringBuilder("");
        String nombre = "";
        String apellido = "";

        if (getNombre() != null) {
            nombre = StringUtils.capitalizeWords(getNombre()).trim();
            nombreApellido.append(nombre).append(" ");
        }
        if (getApellido() != null) {
            apellido = StringUtils.capitalizeWords(getApellido()).trim();
            nombreApellido.append(apellido);
        }

        return nombreApellido.toString();
    }

    public String getNombreCompleto() {
        return nombreCompleto;
    }

    public String getObraSocial() {
        return obraSocial;
    }

    public String getParentescoDesc() {
        return parentescoDesc;
    }

    public String getParentezco() {
        return parentesco;
    }

    public String getPrepaga() {
        return prepaga;
    }

    public String getSexo() {
        return sexo;
    }

    /**
     * When no type was set, creates a DNI type once and stores it, so later calls and
     * getDocumentoCompleto all see that same object.
     */
    public TipoDocumento getTipoDocumento() {
        if (tipoDocumento == null) {
            tipoDocumento = new TipoDocumento();
            tipoDocumento.setCodigo("DNI");
            tipoDocumento.setDescripcion("Documento \u00danico");
        }
        return tipoDocumento;
    }

    /**
     * Stores "no" in place of null on first read. The field itself changes, so later reads and any
     * later serialization of this object see "no".
     */
    public String getUsuarioSinRed() {
        if (usuarioSinRed == null){
            usuarioSinRed = "no";
        }
        return usuarioSinRed;
    }

    public boolean isLife() {
        return life;
    }

    public boolean isOpera() {
        return opera;
    }

    public boolean isVip() {
        return vip;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public void setCartillaOffline(String cartillaOffline) {
        this.cartillaOffline = cartillaOffline;
    }

    public void setContra(String contra) {
        this.contra = contra;
    }

    public void setContribPorcentual(String contribPorcentual) {
        this.contribPorcentual = contribPorcentual;
    }

    public void setCredencial(String credencial) {
        this.credencial = credencial;
    }

    public void setCredencialDigital(CredencialDigitalResponse credencialDigital) {
        this.credencialDigital = credencialDigital;
    }

    public void setCredencialFullID(String credencialFullID) {
        this.credencialFullID = credencialFullID;
    }

    public void setCuil(String cuil) {
        this.cuil = cuil;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public void setEdad(String edad) {
        this.edad = edad;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setEstadoDesc(String estadoDesc) {
        this.estadoDesc = estadoDesc;
    }

    public void setEstadoDescripcion(String estadoDescripcion) {
        this.estadoDescripcion = estadoDescripcion;
    }

    public void setFechaActualizacion(String fechaActualizacion) {
        this.fechaActualizacion = fechaActualizacion;
    }

    public void setFechaAlta(long fechaAlta) {
        this.fechaAlta = fechaAlta;
    }

    public void setFechaAntiguedad(long fechaAntiguedad) {
        this.fechaAntiguedad = fechaAntiguedad;
    }

    public void setFechaBaja(long fechaBaja) {
        this.fechaBaja = fechaBaja;
    }

    public void setFechaIngreso(String fechaIngreso) {
        this.fechaIngreso = fechaIngreso;
    }

    public void setFechaModificacion(long fechaModificacion) {
        this.fechaModificacion = fechaModificacion;
    }

    public void setFechaNacimiento(String fecha) {
        this.fechaNacimiento = fecha;
    }

    public void setInte(String inte) {
        this.inte = inte;
    }

    public void setLife(boolean life) {
        this.life = life;
    }

    public void setMarcas(List<Marca> marcas) {
        this.marcas = marcas;
    }

    public void setMyEmpresa(Empresa myEmpresa) {
        this.myEmpresa = myEmpresa;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setNombreCompleto(String nombreCompleto) {
        this.nombreCompleto = nombreCompleto;
    }

    public void setObraSocial(String obraSocial) {
        this.obraSocial = obraSocial;
    }

    public void setOpera(boolean opera) {
        this.opera = opera;
    }

    public void setParentescoDesc(String parentescoDesc) {
        this.parentescoDesc = parentescoDesc;
    }

    public void setParentezco(String parentezco) {
        this.parentesco = parentezco;
    }

    public void setPrepaga(String prepaga) {
        this.prepaga = prepaga;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    /**
     * Rewrites the code "DU" to "DNI" on the object passed in, not on a copy, so the caller's
     * instance changes too. The argument must not be null, since its code is read first.
     */
    public void setTipoDocumento(TipoDocumento tipoDocumento) {
        if("DU".equals(tipoDocumento.getCodigo())){
            tipoDocumento.setCodigo("DNI");
        }

        this.tipoDocumento = tipoDocumento;
    }

    public void setUsuarioSinRed(String usuarioSinRed) {
        this.usuarioSinRed = usuarioSinRed;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
