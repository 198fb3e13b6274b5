/*
 * Screens extend this base and fill in three hooks; mContext is set before the hooks run, and the
 * toolbar and list helpers expect the layout set in initView to hold tv_toolbar and recycler_view.
 */
package com.melmera.zmzjzh.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmera.zmzjzh.R;

/**
 * Base of every screen: onCreate runs initView, initData and initClick in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the hooks so code in initData, such as request callbacks that toast, can use
        // it.
        mContext = this;
        initView();
        initData();
        initClick();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initClick();

    /** Titles the layout's tv_toolbar; its back arrow closes the screen. */
    protected void initToolbar(CharSequence title) {
        // findViewById answers null unless setContentView has already set a layout with this id.
        Toolbar toolbar = findViewById(R.id.tv_toolbar);
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /** Shows adapter as a vertical list in the layout's recycler_view. */
    protected void initList(RecyclerView.Adapter<?> adapter) {
        RecyclerView listView = findViewById(R.id.recycler_view);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
    }
}
