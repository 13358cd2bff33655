package com.elnorex.daohang.util;

import com.elnorex.wl.common.vo.ScenicSpot;

import java.util.Comparator;
import java.util.List;

public class DataSortUtil {

    /** Free spots before VIP ones, each group in its own order. */
    public static void sortList(List<ScenicSpot> list) {
        list.sort(Comparator.comparing(ScenicSpot::isVip));
    }
}
