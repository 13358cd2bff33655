/*
 * Holds one LiveData string, set to a fixed placeholder message when the model is created and
 * exposed read-only through getText.
 */
package com.elnorex.daohang.ui.compass;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class CompassViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public CompassViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

    /**
     * Returning the LiveData type means callers can observe the text but cannot set it.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
