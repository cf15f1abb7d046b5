/*
 * Extends the data binding mapper and hands off to three other mappers returned by
 * collectDependencies. Its own tables start empty, so getLayoutId yields 0 and both getDataBinder
 * overloads return null once the tag check passes.
 */
package cn.k3.tongxie;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(3);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.qualedex.application.DataBinderMapperImpl());
        mappers.add(new com.qualedex.component.DataBinderMapperImpl());
        return mappers;
    }

    /**
     * SparseIntArray returns 0 for absent keys, so an empty array makes every tag check below
     * false.
     */
    private static final SparseIntArray viewTagKeys = new SparseIntArray(0);

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutNameIdHolder.nameToIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The map is built only when this nested class is first used, on the first lookup with a
     * non-null tag.
     */
    private static class LayoutNameIdHolder {
        static final HashMap<String, Integer> nameToIdMap = new HashMap<String, Integer>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (viewTagKeys.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This check runs first so views[0] is never read from a null or empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        if (viewTagKeys.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
