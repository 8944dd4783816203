/*
 * Groups four public String values: an account number, an amount, a transaction id and a date. The
 * constructor sets all four at once, and any code can read or reassign them directly as fields.
 */
package com.belvalix.redpay.model;

public class ReinitializeDataHolder {
    public String reinitiateAccountNo;
    public String reinitiateAmount;
    public String transactionid;
    public String date;

    public ReinitializeDataHolder(String reinitiateAccountNo, String reinitiateAmount, String transactionid, String date) {
        this.reinitiateAccountNo = reinitiateAccountNo;
        this.reinitiateAmount = reinitiateAmount;
        this.transactionid = transactionid;
        this.date = date;
    }
}
