/*
 * Serializable record of practitioner, place and database identifiers, carried inside slot
 * responses and booking requests.
 */
package com.fenbevo.clientes.turnoDrApp.adapters;

import java.io.Serializable;

public class DrApp implements Serializable {
    public String practitionerID;
    public String placeID;
    public String database;
}
