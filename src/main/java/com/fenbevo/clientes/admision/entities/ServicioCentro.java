/*
 * One service offered at a center, exposing its id, currentStatus and minTimeToRemoteJoin;
 * description and nearAttentionThreshold have no getters.
 */
package com.fenbevo.clientes.admision.entities;

public class ServicioCentro {

    private int id;
    private String description;
    private Status currentStatus;
    private int minTimeToRemoteJoin;
    private int nearAttentionThreshold;

    public Status getCurrentStatus() {
        return currentStatus;
    }

    public int getId() {
        return id;
    }

    public int getMinTimeToRemoteJoin() {
        return minTimeToRemoteJoin;
    }
}
