package com.elnorex.wl.common.dto;

/** Asks for a page of panoramas or street views; radius limits them to the area around the user. */
public class PanoramasDto {
    private final String query;
    private final boolean radius;
    private final int page;
    private final int pageSize;

    public PanoramasDto(String query, boolean radius, int page, int pageSize) {
        this.query = query;
        this.radius = radius;
        this.page = page;
        this.pageSize = pageSize;
    }
}
