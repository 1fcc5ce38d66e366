/*
 * Request for an image URL, filled only through setters: credentials, birth date, document and
 * accession number.
 */
package com.fenbevo.clientes.estudios.entities;

public class RequestUrlForImage
{
    private String inte;
    private String contra;
    private String fechaNacimiento;
    private int documento;
    private String accessionNumber;

    public void setAccessionNumber(String accessionNumber)
    {
        this.accessionNumber = accessionNumber;
    }

    public void setContra(String contra)
    {
        this.contra = contra;
    }

    /**
     * Takes the document as an int, unlike most other request classes, which hold it as a String.
     */
    public void setDocumento(int documento)
    {
        this.documento = documento;
    }

    public void setFechaNacimiento(String fechaNacimiento)
    {
        this.fechaNacimiento = fechaNacimiento;
    }

    public void setInte(String inte)
    {
        this.inte = inte;
    }
}
