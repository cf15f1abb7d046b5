/*
 * Holds the filter menus of a list screen, one Menu per filter. Each Menu pairs a key and a
 * display name with its list of items. Five menus carry KeyValue items, and props carries
 * PropsKeyValue items. A menu that was never set stays null, so callers check each getter before
 * use.
 */
package com.qualedex.application.model;

import java.util.List;

/**
 * The filter menus of the product and merchant lists (Search/FilterMenu, Search/SupplierFilterMenu):
 * each menu is {key, name, items}.
 */
public class FilterMenu {

    private Menu<KeyValue> district;
    private Menu<KeyValue> sort;
    /**
     * The only menu whose items are PropsKeyValue rather than KeyValue.
     */
    private Menu<PropsKeyValue> props;
    private Menu<KeyValue> price_range;
    private Menu<KeyValue> supplier_type;
    private Menu<KeyValue> status;

    public Menu<KeyValue> getDistrict() {
        return district;
    }

    public void setDistrict(Menu<KeyValue> district) {
        this.district = district;
    }

    public Menu<KeyValue> getSort() {
        return sort;
    }

    public void setSort(Menu<KeyValue> sort) {
        this.sort = sort;
    }

    public Menu<PropsKeyValue> getProps() {
        return props;
    }

    public void setProps(Menu<PropsKeyValue> props) {
        this.props = props;
    }

    public Menu<KeyValue> getPrice_range() {
        return price_range;
    }

    public void setPrice_range(Menu<KeyValue> price_range) {
        this.price_range = price_range;
    }

    public Menu<KeyValue> getSupplier_type() {
        return supplier_type;
    }

    public void setSupplier_type(Menu<KeyValue> supplier_type) {
        this.supplier_type = supplier_type;
    }

    public Menu<KeyValue> getStatus() {
        return status;
    }

    public void setStatus(Menu<KeyValue> status) {
        this.status = status;
    }

    /**
     * Generic over the item type so one holder serves both the KeyValue menus and the
     * PropsKeyValue menu.
     */
    public static class Menu<T> {

        private String key;
        private String name;
        private List<T> items;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<T> getItems() {
            return items;
        }

        public void setItems(List<T> items) {
            this.items = items;
        }
    }
}
