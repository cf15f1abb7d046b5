/*
 * Holds one drop-ship agent's listing: name, contact person and phone, payment and chat ids,
 * district, entry and cash-out times, price, fees, terms, promise and rate. Every field has a
 * plain getter and setter with no checks or conversions. Every value is a string except
 * cash_deposit.
 */
package com.qualedex.application.model;

/**
 * 代发 (drop-ship) agent.
 */
public class Daifa {

    private String title;
    private String contact;
    /**
     * Price is kept as text, so comparing or summing prices needs a parse, and a value that is not
     * a number would fail it.
     */
    private String price;
    private String mobile;
    private String alipay;
    /**
     * enter_time and cash_out_time stay as strings in whatever format they arrive; nothing here
     * parses them.
     */
    private String enter_time;
    private String qq;
    private String district;
    /**
     * The only numeric field. It stays 0.0 when never set, which reads the same as a real zero
     * deposit.
     */
    private double cash_deposit;
    private String cash_out_time;
    private String sfee;
    /**
     * sfee and rate are also text and need parsing before any arithmetic.
     */
    private String terms;
    private String promise;
    private String rate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getEnter_time() {
        return enter_time;
    }

    public void setEnter_time(String enter_time) {
        this.enter_time = enter_time;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getCash_deposit() {
        return cash_deposit;
    }

    public void setCash_deposit(double cash_deposit) {
        this.cash_deposit = cash_deposit;
    }

    public String getCash_out_time() {
        return cash_out_time;
    }

    public void setCash_out_time(String cash_out_time) {
        this.cash_out_time = cash_out_time;
    }

    public String getSfee() {
        return sfee;
    }

    public void setSfee(String sfee) {
        this.sfee = sfee;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getPromise() {
        return promise;
    }

    public void setPromise(String promise) {
        this.promise = promise;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
