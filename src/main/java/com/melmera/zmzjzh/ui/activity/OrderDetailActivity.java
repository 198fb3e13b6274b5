/*
 * Queries order/detail on the io threads and fills OrderDetailAdapter on the main thread; a
 * refused answer or failed request ends in a toast.
 */
package com.melmera.zmzjzh.ui.activity;

import com.melmera.zmzjzh.R;
import com.melmera.zmzjzh.base.BaseActivity;
import com.melmera.zmzjzh.http.RetrofitApi;
import com.melmera.zmzjzh.ui.adapter.OrderDetailAdapter;
import com.melmera.zmzjzh.utils.RxAndroidHelp;
import com.melmera.zmzjzh.utils.ToastyUtil;

/** Fetches the order of the extra order_sn and lists its goods. */
public class OrderDetailActivity extends BaseActivity {
    private final OrderDetailAdapter adapter = new OrderDetailAdapter();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_list);
        initToolbar(getTitle());
        // The adapter gets this screen as its context before the list shows it.
        adapter.setMContext(this);
        initList(adapter);
    }

    @Override
    protected void initData() {
        // With no order_sn extra the value is null, and Retrofit leaves a null query out.
        RetrofitApi.init().orderDetail(getIntent().getStringExtra("order_sn"))
                .compose(RxAndroidHelp.turn())
                .subscribe(result -> {
                    if (result.status == 1) {
                        // Set before setList, so the rows bind already knowing the order's
                        // is_offline.
                        adapter.set_offline(result.data.is_offline());
                        adapter.setList(result.data.getGoods_info());
                    } else ToastyUtil.errorToast(mContext, result.msg);
                }, e -> ToastyUtil.errorToast(mContext, "订单加载失败"));
    }

    @Override
    protected void initClick() {
    }
}
