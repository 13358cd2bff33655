/*
 * Builds Retrofit services against the api_host setting. The setting is read again on every
 * getService call, and each call builds a new Retrofit. Two call adapters are registered in order.
 * The first handles methods that return DataResponse by running the call synchronously; the second
 * passes Observable return types to RxJava.
 */
package com.elnorex.wl;

import com.elnorex.daohang.util.Constant;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit services on the api_host setting. */
public class HttpUtils {

    private static final HttpUtils INSTANCE = new HttpUtils();

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    public <T> T getService(Class<T> service) {
        // Retrofit asks each factory in turn. Methods returning DataResponse therefore never reach
        // the RxJava factory, while an Observable of DataResponse has raw type Observable and goes
        // to RxJava.
        return new Retrofit.Builder()
                .baseUrl(Constant.getApiHost())
                .addCallAdapterFactory(new DataResponseCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    /** Runs a call that returns DataResponse at once; a failure answers a failed DataResponse. */
    private static class DataResponseCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit to try the next factory.
            if (getRawType(returnType) != DataResponse.class) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    // The full generic type is returned so that Gson parses the body into the
                    // DataResponse with its type arguments.
                    return returnType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    try {
                        // execute blocks the calling thread until the answer arrives.
                        Response<Object> response = call.execute();
                        if (response.isSuccessful() && response.body() != null) {
                            return response.body();
                        }
                        // A non-2xx status or an empty body gives a failed response, with success
                        // false and no data.
                        return DataResponse.failed();
                    } catch (IOException e) {
                        return DataResponse.failed();
                    }
                }
            };
        }
    }
}
