package com.qualedex.application.model;

import java.util.List;

/**
 * One page of followed products with the per-category counts.
 */
public class FollowProductGroup<T> extends Group<T> {

    /**
     * The field name must match the response key for the list to be filled.
     */
    private List<FollowProductMenu> categorys;

    public List<FollowProductMenu> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<FollowProductMenu> categorys) {
        this.categorys = categorys;
    }
}
