/*
 * Maps the three layouts of this module to their binding classes for the data-binding library.
 * getDataBinder first matches the layout id, then checks the root view's tag against that layout's
 * tag string before it builds the binding. getLayoutId does the reverse lookup, from tag to layout
 * id. No dependency mappers are collected, and no layout here is bound from several roots.
 */
package com.elnorex.daohang;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnorex.daohang.databinding.ActivitySearchBindingImpl;
import com.elnorex.daohang.databinding.FragmentCompassBindingImpl;
import com.ww.daohang.databinding.FragmentHomeBindingImpl;

import java.util.Collections;
import java.util.List;

/** Hand-written equivalent of the generated per-module mapper: layout id to its binding. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is the string the layout's root view carries. A matching id with a different
        // tag, for example fragment_compass with a null tag, throws instead of building a binding
        // over the wrong views.
        Object tag = view.getTag();
        if (layoutId == R.layout.fragment_compass) {
            if ("layout/fragment_compass_0".equals(tag)) {
                return new FragmentCompassBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_compass is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_search) {
            if ("layout/activity_search_0".equals(tag)) {
                return new ActivitySearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.fragment_home) {
            if ("layout/fragment_home_0".equals(tag)) {
                return new FragmentHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // A layout id that none of the three layouts match yields null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for any id, since no layout here is bound from several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/fragment_compass_0".equals(tag)) {
            return R.layout.fragment_compass;
        }
        if ("layout/activity_search_0".equals(tag)) {
            return R.layout.activity_search;
        }
        if ("layout/fragment_home_0".equals(tag)) {
            return R.layout.fragment_home;
        }
        // 0 means the tag names none of the three layouts.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0, the data-binding library's catch-all "_all" id, has a name; any other id
        // gives null.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
