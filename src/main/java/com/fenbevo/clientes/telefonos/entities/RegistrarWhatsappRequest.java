/*
 * Request body for WhatsApp registration. Its fields are filled through setters only and there are
 * no getters, so code outside the class cannot read them back through methods.
 */
package com.fenbevo.clientes.telefonos.entities;

public class RegistrarWhatsappRequest {

    private String contra;
    private String inte;
    private Integer prepaga;
    private Integer redSocial;
    private String usuarioRedSocial;

    public void setContra(String contra) {
        this.contra = contra;
    }

    public void setInte(String inte) {
        this.inte = inte;
    }

    public void setPrepaga(Integer prepaga) {
        this.prepaga = prepaga;
    }

    public void setRedSocial(Integer redSocial) {
        this.redSocial = redSocial;
    }

    public void setUsuarioRedSocial(String usuarioRedSocial) {
        this.usuarioRedSocial = usuarioRedSocial;
    }
}
