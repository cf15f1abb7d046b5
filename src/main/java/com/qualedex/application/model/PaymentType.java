/*
 * Holds one payment channel as four text values, all set by the constructor and never changed
 * afterwards.
 */
package com.qualedex.application.model;

/**
 * A payment channel offered to the user.
 */
public class PaymentType {

    private String type;
    private String icon;
    private String name;
    private String desc;

    /**
     * Arguments run type, icon, name, desc; all are strings, so swapping two still compiles.
     */
    public PaymentType(String type, String icon, String name, String desc) {
        this.type = type;
        this.icon = icon;
        this.name = name;
        this.desc = desc;
    }
}
