/*
 * Carries 32 String values as one record, filled all at once through the positional constructor
 * and then read or changed one at a time through plain getter and setter pairs. No field is
 * parsed, checked or derived from another, so amounts, fees, taxes and time values stay as
 * whatever text the caller passed in, null included.
 */
package com.belvalix.redpay.model;

/**
 * There is no no-argument constructor, so the 32-argument constructor is the only way to create an
 * instance. equals, hashCode and toString are not overridden, so two instances holding identical
 * values are unequal under equals and print in Object's default form.
 */
public class ImpsGroupReport {
    /**
     * The fields are package-private, so any class in com.belvalix.redpay.model can read or overwrite
     * them directly, bypassing the setters.
     */
    String transaction_id;
    /**
     * bankRefId, transaction_id and commonTranid are each unconstrained Strings; nothing here
     * links the three or enforces uniqueness among instances.
     */
    String bankRefId;
    String senderName;
    String senderMob;
    String beniAccountNo;
    String beniName;
    String beniBankName;
    String beniIfscCode;
    /**
     * amount and the other money-like fields below (cashBack, total_amount_send, rem_reamin,
     * total_amount_charge, fee, gst, tds and the rest) are Strings, so any arithmetic needs
     * parsing by the caller. For example, "100.50" and "100.5" are stored as given and are unequal
     * as Strings.
     */
    String amount;
    /**
     * status is free text; no set of allowed values is enforced here.
     */
    String status;
    String cashBack;
    String total_amount_send;
    String rem_reamin;
    String total_amount_charge;
    String transactionMode;
    String transactionType;
    /**
     * date_time, dates and res_time are Strings, so sorting instances by them compares characters,
     * not moments. For example, "9" sorts after "10".
     */
    String date_time;
    String dates;
    String fee;
    String total_a;
    String sharing_p;
    String my_sharing;
    String gst;
    String tds;
    String opning_amount;
    String res_time;
    String re_Mobile;
    String re_email;
    String firmName;
    /**
     * Nothing here computes or checks any relation between customerFeeNetAmount, customerFeeGST
     * and fee; each holds exactly what was passed.
     */
    String customerFeeNetAmount;
    String customerFeeGST;
    String commonTranid;

    /**
     * Every parameter is a String, and each is assigned to the field declared in the same
     * position. Swapping two arguments at a call site therefore still compiles and silently stores
     * values in the wrong fields. When adding a field, put it in the same position in the field
     * list, the parameter list and the assignments.
     */
    public ImpsGroupReport(String transaction_id, String bankRefId, String senderName, String senderMob, String beniAccountNo, String beniName, String beniBankName, String beniIfscCode, String amount, String status, String cashBack, String total_amount_send, String rem_reamin, String total_amount_charge, String transactionMode, String transactionType, String date_time, String dates, String fee, String total_a, String sharing_p, String my_sharing, String gst, String tds, String opning_amount, String res_time, String re_Mobile, String re_email, String firmName, String customerFeeNetAmount, String customerFeeGST, String commonTranid) {
        this.transaction_id = transaction_id;
        this.bankRefId = bankRefId;
        this.senderName = senderName;
        this.senderMob = senderMob;
        this.beniAccountNo = beniAccountNo;
        this.beniName = beniName;
        this.beniBankName = beniBankName;
        this.beniIfscCode = beniIfscCode;
        this.amount = amount;
        this.status = status;
        this.cashBack = cashBack;
        this.total_amount_send = total_amount_send;
        this.rem_reamin = rem_reamin;
        this.total_amount_charge = total_amount_charge;
        this.transactionMode = transactionMode;
        this.transactionType = transactionType;
        this.date_time = date_time;
        this.dates = dates;
        this.fee = fee;
        this.total_a = total_a;
        this.sharing_p = sharing_p;
        this.my_sharing = my_sharing;
        this.gst = gst;
        this.tds = tds;
        this.opning_amount = opning_amount;
        this.res_time = res_time;
        this.re_Mobile = re_Mobile;
        this.re_email = re_email;
        this.firmName = firmName;
        this.customerFeeNetAmount = customerFeeNetAmount;
        this.customerFeeGST = customerFeeGST;
        this.commonTranid = commonTranid;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    /**
     * Like every setter below, this stores the argument unchanged, with no null check or trimming.
     * It returns void, so calls cannot be chained.
     */
    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getBankRefId() {
        return bankRefId;
    }

    public void setBankRefId(String bankRefId) {
        this.bankRefId = bankRefId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderMob() {
        return senderMob;
    }

    public void setSenderMob(String senderMob) {
        this.senderMob = senderMob;
    }

    public String getBeniAccountNo() {
        return beniAccountNo;
    }

    public void setBeniAccountNo(String beniAccountNo) {
        this.beniAccountNo = beniAccountNo;
    }

    public String getBeniName() {
        return beniName;
    }

    public void setBeniName(String beniName) {
        this.beniName = beniName;
    }

    public String getBeniBankName() {
        return beniBankName;
    }

    public void setBeniBankName(String beniBankName) {
        this.beniBankName = beniBankName;
    }

    public String getBeniIfscCode() {
        return beniIfscCode;
    }

    public void setBeniIfscCode(String beniIfscCode) {
        this.beniIfscCode = beniIfscCode;
    }

    /**
     * Returns the stored text as is; a caller that needs a number must parse it and handle null or
     * non-numeric text itself.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCashBack() {
        return cashBack;
    }

    public void setCashBack(String cashBack) {
        this.cashBack = cashBack;
    }

    public String getTotal_amount_send() {
        return total_amount_send;
    }

    public void setTotal_amount_send(String total_amount_send) {
        this.total_amount_send = total_amount_send;
    }

    public String getRem_reamin() {
        return rem_reamin;
    }

    public void setRem_reamin(String rem_reamin) {
        this.rem_reamin = rem_reamin;
    }

    public String getTotal_amount_charge() {
        return total_amount_charge;
    }

    public void setTotal_amount_charge(String total_amount_charge) {
        this.total_amount_charge = total_amount_charge;
    }

    public String getTransactionMode() {
        return transactionMode;
    }

    public void setTransactionMode(String transactionMode) {
        this.transactionMode = transactionMode;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getTotal_a() {
        return total_a;
    }

    public void setTotal_a(String total_a) {
        this.total_a = total_a;
    }

    public String getSharing_p() {
        return sharing_p;
    }

    public void setSharing_p(String sharing_p) {
        this.sharing_p = sharing_p;
    }

    public String getMy_sharing() {
        return my_sharing;
    }

    public void setMy_sharing(String my_sharing) {
        this.my_sharing = my_sharing;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getTds() {
        return tds;
    }

    public void setTds(String tds) {
        this.tds = tds;
    }

    /**
     * Accessor names follow the field spellings exactly (getOpning_amount, getRem_reamin,
     * getTotal_a). Any property mapping that goes by these names depends on keeping those
     * spellings.
     */
    public String getOpning_amount() {
        return opning_amount;
    }

    public void setOpning_amount(String opning_amount) {
        this.opning_amount = opning_amount;
    }

    public String getRes_time() {
        return res_time;
    }

    public void setRes_time(String res_time) {
        this.res_time = res_time;
    }

    public String getRe_Mobile() {
        return re_Mobile;
    }

    public void setRe_Mobile(String re_Mobile) {
        this.re_Mobile = re_Mobile;
    }

    public String getRe_email() {
        return re_email;
    }

    public void setRe_email(String re_email) {
        this.re_email = re_email;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getCustomerFeeNetAmount() {
        return customerFeeNetAmount;
    }

    public void setCustomerFeeNetAmount(String customerFeeNetAmount) {
        this.customerFeeNetAmount = customerFeeNetAmount;
    }

    public String getCustomerFeeGST() {
        return customerFeeGST;
    }

    public void setCustomerFeeGST(String customerFeeGST) {
        this.customerFeeGST = customerFeeGST;
    }

    public String getCommonTranid() {
        return commonTranid;
    }

    /**
     * commonTranid is set independently of transaction_id; nothing keeps the two in step.
     */
    public void setCommonTranid(String commonTranid) {
        this.commonTranid = commonTranid;
    }
}
