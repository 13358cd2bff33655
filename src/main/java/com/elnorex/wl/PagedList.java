package com.elnorex.wl;

import java.util.List;

/** One page of the backend's rows. */
public class PagedList<T> {
    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
