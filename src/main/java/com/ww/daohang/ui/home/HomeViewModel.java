/*
 * Holds no state; its constructor builds a MutableLiveData and discards it.
 */
package com.ww.daohang.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
    public HomeViewModel() {
        new MutableLiveData<>();
    }
}
