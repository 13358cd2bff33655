package com.ww.daohang.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elnorex.daohang.R;
import com.elnorex.daohang.ui.compass.CompassFragment;
import com.ww.daohang.ui.home.HomeFragment;

/**
 * The launcher: a fragment container over a two-tab bar, map and compass. Both fragments stay
 * alive; a tab only shows its own.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private Fragment mapFragment;
    private Fragment compassFragment;
    private TextView tabMap;
    private TextView tabCompass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabMap = findViewById(R.id.tabMap);
        tabCompass = findViewById(R.id.tabCompass);
        tabMap.setOnClickListener(this);
        tabCompass.setOnClickListener(this);
        mapFragment = new HomeFragment();
        compassFragment = new CompassFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, mapFragment)
                .add(R.id.container, compassFragment)
                .commitNow();
        showTab(mapFragment);
    }

    private void showTab(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : new Fragment[]{mapFragment, compassFragment}) {
            if (tab != null) {
                if (tab == fragment) {
                    transaction.show(tab);
                } else {
                    transaction.hide(tab);
                }
            }
        }
        transaction.commitNow();
        tabMap.setSelected(fragment == mapFragment);
        tabCompass.setSelected(fragment == compassFragment);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tabMap) {
            showTab(mapFragment);
        } else if (v.getId() == R.id.tabCompass) {
            showTab(compassFragment);
        }
    }
}
