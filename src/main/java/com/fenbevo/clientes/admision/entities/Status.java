/*
 * Exposes count and waitTime; currentDensity is stored but has no getter.
 */
package com.fenbevo.clientes.admision.entities;

public class Status {

    private int currentDensity;
    private int count;
    private float waitTime;

    public int getCount() {
        return count;
    }

    public float getWaitTime() {
        return waitTime;
    }
}
