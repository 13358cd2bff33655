package com.elnorex.wl;

/** The backend's answer: whether it worked, and its data. */
public class DataResponse<T> {
    private boolean success;
    private T data;

    public static <T> DataResponse<T> failed() {
        return new DataResponse<>();
    }

    public boolean success() {
        return success;
    }

    public T getData() {
        return data;
    }
}
