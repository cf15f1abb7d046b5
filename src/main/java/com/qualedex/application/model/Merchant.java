/*
 * Holds one merchant record, either a list item or the full detail, as plain fields and passes it
 * between components as a Parcelable. Both directions go through JSON text: writeToParcel writes
 * one string built from this object, and CREATOR reads that one string back into a new Merchant.
 * NewProductBean holds each entry of newProduct, keeping only an image reference. Every field is
 * null, 0 or false until set, and no method here derives one field from another.
 */
package com.qualedex.application.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualedex.application.map.MapAddress;
import com.qualedex.component.utils.JSONUtils;

import java.util.List;

/**
 * 商家 (merchant/supplier): a list item or the detail (Supplier/SupplierDetail). address[0] is the pick-up address, address[1] the factory.
 */
public class Merchant implements Parcelable {

    private String uid;
    private String title;
    private String avatar;
    private String level_pic;
    private List<String> list_tags;
    private String phone;
    /**
     * phone and listPhone are stored apart; nothing here keeps the single number in step with the
     * list.
     */
    private List<String> listPhone;
    private String qq;
    private String weixin;
    private String brand;
    /**
     * Null until set; the getter returns this same list instance, so edits made through it change
     * this merchant.
     */
    private List<MapAddress> address;
    /**
     * firstAddress is a separate text field, not derived from address; setting the list does not
     * update it.
     */
    private String firstAddress;
    /**
     * Coordinates are kept as text, so callers must parse them before any map or distance math.
     */
    private String latitude;
    private String longitude;
    /**
     * An int flag, not a boolean; this class names no allowed values, so code reading it compares
     * raw numbers.
     */
    private int is_supply;
    private String enter_time;
    /**
     * productNum, sellerNum, shelf_num and unshelve_num are held as text, so any sum or numeric
     * comparison needs parsing first.
     */
    private String productNum;
    private String sellerNum;
    private List<NewProductBean> newProduct;
    private String shelf_num;
    private String unshelve_num;
    private boolean follow;
    /**
     * A double, so an amount such as 0.1 is held only approximately and should be rounded when
     * shown.
     */
    private double cash_deposit;
    /**
     * Kept apart from cash_deposit; setting a nonzero amount does not change this flag, nor the
     * reverse.
     */
    private int need_cash_deposit;

    /**
     * Rebuilds a merchant from the single string writeToParcel writes; reading any more or fewer
     * values would break unparceling, so both sides must change together.
     */
    public static final Creator<Merchant> CREATOR = new Creator<Merchant>() {
        @Override
        public Merchant createFromParcel(Parcel in) {
            return JSONUtils.parseObject(in.readString(), Merchant.class);
        }

        @Override
        public Merchant[] newArray(int size) {
            // The new array has every slot null; it is used when a parcel holds an array of
            // merchants.
            return new Merchant[size];
        }
    };

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevel_pic() {
        return level_pic;
    }

    public void setLevel_pic(String level_pic) {
        this.level_pic = level_pic;
    }

    public List<String> getList_tags() {
        return list_tags;
    }

    public void setList_tags(List<String> list_tags) {
        this.list_tags = list_tags;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getListPhone() {
        return listPhone;
    }

    public void setListPhone(List<String> listPhone) {
        this.listPhone = listPhone;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public List<MapAddress> getAddress() {
        return address;
    }

    public void setAddress(List<MapAddress> address) {
        this.address = address;
    }

    public String getFirstAddress() {
        return firstAddress;
    }

    public void setFirstAddress(String firstAddress) {
        this.firstAddress = firstAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getIs_supply() {
        return is_supply;
    }

    public void setIs_supply(int is_supply) {
        this.is_supply = is_supply;
    }

    public String getEnter_time() {
        return enter_time;
    }

    public void setEnter_time(String enter_time) {
        this.enter_time = enter_time;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getSellerNum() {
        return sellerNum;
    }

    public void setSellerNum(String sellerNum) {
        this.sellerNum = sellerNum;
    }

    public List<NewProductBean> getNewProduct() {
        return newProduct;
    }

    public void setNewProduct(List<NewProductBean> newProduct) {
        this.newProduct = newProduct;
    }

    public String getShelf_num() {
        return shelf_num;
    }

    public void setShelf_num(String shelf_num) {
        this.shelf_num = shelf_num;
    }

    public String getUnshelve_num() {
        return unshelve_num;
    }

    public void setUnshelve_num(String unshelve_num) {
        this.unshelve_num = unshelve_num;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public double getCash_deposit() {
        return cash_deposit;
    }

    public void setCash_deposit(double cash_deposit) {
        this.cash_deposit = cash_deposit;
    }

    public int getNeed_cash_deposit() {
        return need_cash_deposit;
    }

    public void setNeed_cash_deposit(int need_cash_deposit) {
        this.need_cash_deposit = need_cash_deposit;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a string and no file descriptor.
        return 0;
    }

    /**
     * The merchant travels in a Bundle or an Intent as its JSON text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field reaches the receiver only if the JSON conversion includes it, and the receiver
        // gets a rebuilt object, not this instance.
        dest.writeString(JSONUtils.toJSONString(this));
    }

    /**
     * Static, so entries can be created without an enclosing Merchant.
     */
    public static class NewProductBean {

        private String index_image;

        public String getIndex_image() {
            return index_image;
        }

        public void setIndex_image(String index_image) {
            this.index_image = index_image;
        }
    }
}
