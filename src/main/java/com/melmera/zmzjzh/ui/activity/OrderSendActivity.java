/*
 * Queries order/logistics for the extra order_sn and, on status 1, hands the steps to
 * OrderSendAdapter; other answers and failed requests end in a toast.
 */
package com.melmera.zmzjzh.ui.activity;

import com.melmera.zmzjzh.R;
import com.melmera.zmzjzh.base.BaseActivity;
import com.melmera.zmzjzh.http.RetrofitApi;
import com.melmera.zmzjzh.ui.adapter.OrderSendAdapter;
import com.melmera.zmzjzh.utils.RxAndroidHelp;
import com.melmera.zmzjzh.utils.ToastyUtil;

/** Fetches the logistics of the extra order_sn and shows them as a timeline. */
public class OrderSendActivity extends BaseActivity {
    private final OrderSendAdapter adapter = new OrderSendAdapter();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_list);
        initToolbar(getTitle());
        // Set before initList so the adapter has its context once rows bind.
        adapter.setMContext(this);
        initList(adapter);
    }

    @Override
    protected void initData() {
        RetrofitApi.init().orderSend(getIntent().getStringExtra("order_sn"))
                .compose(RxAndroidHelp.turn())
                .subscribe(bean -> {
                    if (bean.getStatus() == 1) {
                        // The steps keep the answer's order, so its first step becomes the top of
                        // the timeline.
                        adapter.setList(bean.getData().getData());
                    } else ToastyUtil.errorToast(mContext, bean.getMsg());
                }, e -> ToastyUtil.errorToast(mContext, "物流加载失败"));
    }

    @Override
    protected void initClick() {
    }
}
