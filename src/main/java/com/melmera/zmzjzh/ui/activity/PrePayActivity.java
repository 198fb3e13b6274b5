/*
 * Only displays: no request is made, and both lines come straight from string extras.
 */
package com.melmera.zmzjzh.ui.activity;

import android.widget.TextView;

import com.melmera.zmzjzh.R;
import com.melmera.zmzjzh.base.BaseActivity;

/** Shows the order number and amount of the extras order_sn and money before payment. */
public class PrePayActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pre_pay);
        // The title is the activity's label, read through getTitle.
        initToolbar(getTitle());
    }

    /**
     * A missing extra shows as the word null, since string concatenation prints null that way.
     */
    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_order_sn)).setText("订单号: " + getIntent().getStringExtra("order_sn"));
        ((TextView) findViewById(R.id.tv_money)).setText("¥ " + getIntent().getStringExtra("money"));
    }

    @Override
    protected void initClick() {
    }
}
