/*
 * Bundles a LoginDevice, a LoginApp and a LoginSO, each created empty in the constructor so none
 * starts null; only the device has a getter.
 */
package com.fenbevo.clientes.core.entities;

import com.fenbevo.clientes.login.entities.LoginApp;
import com.fenbevo.clientes.login.entities.LoginDevice;
import com.fenbevo.clientes.login.entities.LoginSO;

public class RenovarToken {
    private LoginDevice device;
    private LoginApp app;
    private LoginSO so;

    public RenovarToken() {
        device = new LoginDevice();
        app = new LoginApp();
        so = new LoginSO();
    }

    public LoginDevice getDevice() {
        return device;
    }
}
