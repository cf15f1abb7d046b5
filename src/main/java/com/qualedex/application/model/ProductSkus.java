package com.qualedex.application.model;

/**
 * A colour/size variant of a product with its prices; "电询" = ask by phone.
 */
public class ProductSkus {

    public String color;
    public String size;
    /**
     * Kept as text because a price may be "电询" rather than a number.
     */
    public String price;
    public String whole_price;
}
