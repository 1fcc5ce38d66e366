/*
 * Wraps one list entry that is either a Pharmacy or a History transaction, tagged with a type and
 * a date string. Callers set the matching object and the type themselves; nothing ties them
 * together.
 */
package com.fenbevo.clientes.history.entities;

public class ConsumptionWrapper
{
    public enum ConsumptionType
    {
        PHARMACY, TRANSACTION;

        ConsumptionType()
        {

        }
    }

    /**
     * Defaults to TRANSACTION, so a wrapper holding a Pharmacy must get setType(PHARMACY) or it
     * reports the wrong kind.
     */
    private ConsumptionType type = ConsumptionType.TRANSACTION;
    private String date;
    private Pharmacy pharmacy;
    private History transaction;

    public String getDate()
    {
        return date;
    }

    public Pharmacy getPharmacy()
    {
        return pharmacy;
    }

    public History getTransaction()
    {
        return transaction;
    }

    public ConsumptionType getType()
    {
        return type;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setPharmacy(Pharmacy pharmacy)
    {
        this.pharmacy = pharmacy;
    }

    public void setTransaction(History transaction)
    {
        this.transaction = transaction;
    }

    public void setType(ConsumptionType type)
    {
        this.type = type;
    }
}
