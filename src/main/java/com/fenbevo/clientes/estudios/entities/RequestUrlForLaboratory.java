/*
 * Request for a laboratory result URL, filled through setters with user id, credentials, document
 * number and type, and lab number.
 */
package com.fenbevo.clientes.estudios.entities;

public class RequestUrlForLaboratory
{
    private int id_user;
    private String contra;
    private String docu_nro;
    private String numeroLab;
    private String tipoDoc;
    private int idInforme;

    public void setContra(String contra)
    {
        this.contra = contra;
    }

    public void setDocuNro(String docu_nro)
    {
        this.docu_nro = docu_nro;
    }

    /**
     * Stores an int user id, where the study classes hold id_user as a String.
     */
    public void setIdUser(int id_user)
    {
        this.id_user = id_user;
    }

    public void setNumeroLab(String numeroLab)
    {
        this.numeroLab = numeroLab;
    }

    public void setTipoDoc(String tipoDoc)
    {
        this.tipoDoc = tipoDoc;
    }
}
