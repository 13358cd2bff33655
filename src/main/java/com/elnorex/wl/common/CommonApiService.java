/*
 * A Retrofit interface of POST endpoints that take JSON bodies; HttpUtils supplies the base URL.
 */
package com.elnorex.wl.common;

import com.elnorex.wl.DataResponse;
import com.elnorex.wl.PagedList;
import com.elnorex.wl.common.dto.PanoramasDto;
import com.elnorex.wl.common.dto.SearchScenicSpotDto;
import com.elnorex.wl.common.vo.Panorama;
import com.elnorex.wl.common.vo.ScenicSpot;
import com.elnorex.wl.common.vo.StreetView;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The app's backend. A DataResponse answer is fetched at once, on the calling thread. */
public interface CommonApiService {

    /**
     * Blocks the caller until the answer comes. A network error or a bad status gives
     * DataResponse.failed().
     */
    @POST("api/panoramas")
    DataResponse<PagedList<Panorama>> getPanoramas(@Body PanoramasDto dto);

    @POST("api/streetviews")
    DataResponse<PagedList<StreetView>> getStreetList(@Body PanoramasDto dto);

    /**
     * Returned as an Observable, so it runs where it is subscribed, for example through
     * RetrofitUtils.requestData.
     */
    @POST("api/scenicspots")
    Observable<DataResponse<PagedList<ScenicSpot>>> getSearchScenicspots(@Body SearchScenicSpotDto dto);
}
