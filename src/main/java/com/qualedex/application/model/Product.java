/*
 * Holds one product, used both as a list item and as the full detail, and passes it between
 * components as a Parcelable. writeToParcel turns the whole object into one JSON string and
 * CREATOR reads that string back into a new Product, so the two must stay in step. Lists of
 * videos, property pairs and publish targets use the static nested VideoBean, PropsBean and
 * PublishBean. Every field is null, 0 or false until set, and no method here checks a value or
 * derives one from another.
 */
package com.qualedex.application.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.qualedex.component.utils.JSONUtils;

import java.util.List;

/**
 * 商品 (product): a list item or, with every field, the detail (product/ProductDetail).
 */
public class Product implements Parcelable {

    /**
     * id and uid are separate keys that nothing here relates; without equals, two products with
     * the same id still compare as different objects.
     */
    private String id;
    private String uid;
    private String title;
    private String brand;
    private String article_number;
    /**
     * index_image holds one image reference and index_images a list; setting one does not fill the
     * other.
     */
    private String index_image;
    private List<String> index_images;
    /**
     * Prices are text, so they must be parsed before any arithmetic; compared as strings, "9.5"
     * sorts after "10" because '9' is greater than '1'.
     */
    private String price;
    private String popularity;
    /**
     * Starts false and is changed in place by setFollow; follow_time is a separate text field that
     * this class does not update alongside it.
     */
    private boolean follow;
    private String follow_time;
    /**
     * list_tag, badge_tag and search_tag are separate lists, and top_tag is a single text value;
     * none is built from another.
     */
    private List<String> list_tag;
    private String top_tag;
    private String characters;
    /**
     * Each VideoBean pairs a cover with a path; the list is null until set.
     */
    private List<VideoBean> video;
    /**
     * state and sale_state are ints with no named constants here, so code reading them compares
     * raw numbers.
     */
    private int state;
    /**
     * The create, update, delist and existing times are all kept as text and never parsed here.
     */
    private String create_time;
    private String update_time;
    private String delist_time;
    private String existing_time;
    /**
     * is_new is text, not a boolean, so a check on it must compare strings.
     */
    private String is_new;
    private List<String> badge_tag;
    private List<String> search_tag;
    /**
     * size and color are plain lists of text; skus is held apart, and nothing here checks that it
     * matches them.
     */
    private List<String> size;
    private List<String> color;
    private List<ProductSkus> skus;
    /**
     * is_price_section and is_whole_price_section are int flags; this class never reads them to
     * choose between a single price and the min/max pair.
     */
    private int is_price_section;
    private String min_price;
    private String max_price;
    private String wholesale_price;
    private int is_whole_price_section;
    private String min_wholesale_price;
    private String max_wholesale_price;
    private String taobaoNum;
    private String downloadNum;
    private int sale_state;
    /**
     * kucun_num is text like the other numeric-looking fields and needs parsing before any numeric
     * use.
     */
    private String kucun_num;
    private String kucun_comment;
    private String detail_txt;
    /**
     * detail_txt and detail_images are stored apart and set independently.
     */
    private List<String> detail_images;
    /**
     * Each PropsBean is one pname/vname pair, kept in list order.
     */
    private List<PropsBean> props;
    private String share_text;
    private String link;
    private List<String> weixin_images;
    /**
     * Each PublishBean may carry a remote picture, a bundled resource id, or both.
     */
    private List<PublishBean> publish;
    /**
     * Both hide flags start false; their getters follow different naming, which the JSON mapping
     * below relies on.
     */
    private boolean is_hide_stats;
    private boolean is_hide_create_time;

    /**
     * Rebuilds a product from the one string writeToParcel writes; writing or reading an extra
     * value on only one side would misalign the parcel and break unparceling.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return JSONUtils.parseObject(in.readString(), Product.class);
        }

        @Override
        public Product[] newArray(int size) {
            // The new array has every slot null; it is used when a parcel holds an array of
            // products.
            return new Product[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getArticle_number() {
        return article_number;
    }

    public void setArticle_number(String article_number) {
        this.article_number = article_number;
    }

    public String getIndex_image() {
        return index_image;
    }

    public void setIndex_image(String index_image) {
        this.index_image = index_image;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this product; every
     * list getter in this class behaves the same way.
     */
    public List<String> getIndex_images() {
        return index_images;
    }

    public void setIndex_images(List<String> index_images) {
        this.index_images = index_images;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getFollow_time() {
        return follow_time;
    }

    public void setFollow_time(String follow_time) {
        this.follow_time = follow_time;
    }

    public List<String> getList_tag() {
        return list_tag;
    }

    public void setList_tag(List<String> list_tag) {
        this.list_tag = list_tag;
    }

    public String getTop_tag() {
        return top_tag;
    }

    public void setTop_tag(String top_tag) {
        this.top_tag = top_tag;
    }

    public String getCharacters() {
        return characters;
    }

    public void setCharacters(String characters) {
        this.characters = characters;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getDelist_time() {
        return delist_time;
    }

    public void setDelist_time(String delist_time) {
        this.delist_time = delist_time;
    }

    public String getExisting_time() {
        return existing_time;
    }

    public void setExisting_time(String existing_time) {
        this.existing_time = existing_time;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public List<String> getBadge_tag() {
        return badge_tag;
    }

    public void setBadge_tag(List<String> badge_tag) {
        this.badge_tag = badge_tag;
    }

    public List<String> getSearch_tag() {
        return search_tag;
    }

    public void setSearch_tag(List<String> search_tag) {
        this.search_tag = search_tag;
    }

    public List<String> getSize() {
        return size;
    }

    public void setSize(List<String> size) {
        this.size = size;
    }

    public List<String> getColor() {
        return color;
    }

    public void setColor(List<String> color) {
        this.color = color;
    }

    /**
     * Null when no skus were set, so callers must check before iterating.
     */
    public List<ProductSkus> getSkus() {
        return skus;
    }

    public void setSkus(List<ProductSkus> skus) {
        this.skus = skus;
    }

    public int getIs_price_section() {
        return is_price_section;
    }

    public void setIs_price_section(int is_price_section) {
        this.is_price_section = is_price_section;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getWholesale_price() {
        return wholesale_price;
    }

    public void setWholesale_price(String wholesale_price) {
        this.wholesale_price = wholesale_price;
    }

    public int getIs_whole_price_section() {
        return is_whole_price_section;
    }

    public void setIs_whole_price_section(int is_whole_price_section) {
        this.is_whole_price_section = is_whole_price_section;
    }

    public String getMin_wholesale_price() {
        return min_wholesale_price;
    }

    public void setMin_wholesale_price(String min_wholesale_price) {
        this.min_wholesale_price = min_wholesale_price;
    }

    public String getMax_wholesale_price() {
        return max_wholesale_price;
    }

    public void setMax_wholesale_price(String max_wholesale_price) {
        this.max_wholesale_price = max_wholesale_price;
    }

    public String getTaobaoNum() {
        return taobaoNum;
    }

    public void setTaobaoNum(String taobaoNum) {
        this.taobaoNum = taobaoNum;
    }

    public String getDownloadNum() {
        return downloadNum;
    }

    public void setDownloadNum(String downloadNum) {
        this.downloadNum = downloadNum;
    }

    public int getSale_state() {
        return sale_state;
    }

    public void setSale_state(int sale_state) {
        this.sale_state = sale_state;
    }

    public String getKucun_num() {
        return kucun_num;
    }

    public void setKucun_num(String kucun_num) {
        this.kucun_num = kucun_num;
    }

    public String getKucun_comment() {
        return kucun_comment;
    }

    public void setKucun_comment(String kucun_comment) {
        this.kucun_comment = kucun_comment;
    }

    public String getDetail_txt() {
        return detail_txt;
    }

    public void setDetail_txt(String detail_txt) {
        this.detail_txt = detail_txt;
    }

    public List<String> getDetail_images() {
        return detail_images;
    }

    public void setDetail_images(List<String> detail_images) {
        this.detail_images = detail_images;
    }

    public List<PropsBean> getProps() {
        return props;
    }

    public void setProps(List<PropsBean> props) {
        this.props = props;
    }

    public String getShare_text() {
        return share_text;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<String> getWeixin_images() {
        return weixin_images;
    }

    public void setWeixin_images(List<String> weixin_images) {
        this.weixin_images = weixin_images;
    }

    public List<PublishBean> getPublish() {
        return publish;
    }

    public void setPublish(List<PublishBean> publish) {
        this.publish = publish;
    }

    /**
     * The method name has no get or is prefix, so this annotation gives fastjson the property name
     * is_hide_stats for it.
     */
    @JSONField(name = "is_hide_stats")
    public boolean is_hide_stats() {
        return is_hide_stats;
    }

    /**
     * By bean naming this setter maps to the property is_hide_stats, matching the name the
     * annotated getter declares.
     */
    public void setIs_hide_stats(boolean is_hide_stats) {
        this.is_hide_stats = is_hide_stats;
    }

    /**
     * By bean naming, isIs_hide_create_time maps to the property is_hide_create_time, so no
     * annotation is needed here.
     */
    public boolean isIs_hide_create_time() {
        return is_hide_create_time;
    }

    public void setIs_hide_create_time(boolean is_hide_create_time) {
        this.is_hide_create_time = is_hide_create_time;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a string and no file descriptor.
        return 0;
    }

    /**
     * The product travels in a Bundle as its JSON text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field reaches the receiver only if the JSON conversion includes it, and the receiver
        // gets a rebuilt object, not this instance.
        dest.writeString(JSONUtils.toJSONString(this));
    }

    /**
     * Static, so instances can be created without an enclosing Product.
     */
    public static class VideoBean {

        private String cover;
        private String path;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * pname and vname are read together as one entry; neither is checked or required.
     */
    public static class PropsBean {

        private String pname;
        private String vname;

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getVname() {
            return vname;
        }

        public void setVname(String vname) {
            this.vname = vname;
        }
    }

    /**
     * One publish target, built either empty and filled through setters, or fully through the
     * four-argument constructor.
     */
    public static class PublishBean {

        private String title;
        private String picture;
        private String link;
        /**
         * Has no setter, so only the four-argument constructor can make it nonzero.
         */
        private int pictureRes;

        public PublishBean() {
        }

        /**
         * Parameters take picture first and then title, the reverse of the field order; both are
         * strings, so swapping them still compiles.
         */
        public PublishBean(String picture, String title, String link, int pictureRes) {
            this.picture = picture;
            this.title = title;
            this.link = link;
            this.pictureRes = pictureRes;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        /**
         * Returns 0 for any PublishBean built with the no-argument constructor.
         */
        public int getPictureRes() {
            return pictureRes;
        }
    }
}
