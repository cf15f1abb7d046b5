package com.qualedex.application.ui.follow.model;

import com.qualedex.application.model.Product;

import java.util.ArrayList;

/**
 * The browsed products of one day; groups sort in the order they were first met.
 */
public class UIProduct implements Comparable<UIProduct> {

    private String date;
    /**
     * The order in which the day was first met; 0 when never set.
     */
    private int sort;
    private ArrayList<Product> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public ArrayList<Product> getList() {
        return list;
    }

    public void setList(ArrayList<Product> list) {
        this.list = list;
    }

    @Override
    public int compareTo(UIProduct o) {
        // Only sort is compared and date is ignored, so two days with equal sort rank the same.
        return Integer.compare(sort, o.sort);
    }
}
