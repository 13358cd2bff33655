package com.elnorex.wl.common.dto;

/** Asks for a page (from 0) of scenic spots of one source (baidu or google), by keyword. */
public class SearchScenicSpotDto {
    private final int page;
    private final String keyword;
    private final String source;
    private final long tagId;
    private final long cityId;
    private final boolean recommend;
    private final boolean vip;
    private final Integer pageSize;

    public SearchScenicSpotDto(int page, String keyword, String source, long tagId, long cityId,
                               boolean recommend, boolean vip, Integer pageSize) {
        this.page = page;
        this.keyword = keyword;
        this.source = source;
        this.tagId = tagId;
        this.cityId = cityId;
        this.recommend = recommend;
        this.vip = vip;
        this.pageSize = pageSize;
    }
}
