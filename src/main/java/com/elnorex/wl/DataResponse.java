package com.elnorex.wl;

/** The backend's answer: whether it worked, and its data. */
public class DataResponse<T> {
    private boolean success;
    private String message;
    private T data;

    public static <T> DataResponse<T> failed(String message) {
        DataResponse<T> response = new DataResponse<>();
        response.message = message;
        return response;
    }

    public boolean success() {
        return success;
    }

    public T getData() {
        return data;
    }
}
