/*
 * Reads two Serializable extras, loads the photo into iv_photo with Glide, and lists the one size
 * row through SelectMediaAdapter.
 */
package com.melmera.zmzjzh.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melmera.zmzjzh.R;
import com.melmera.zmzjzh.base.BaseActivity;
import com.melmera.zmzjzh.bean.GoodsBean;
import com.melmera.zmzjzh.bean.MyEntity;
import com.melmera.zmzjzh.ui.adapter.SelectMediaAdapter;

/**
 * The print order screen: shows the photo of the extra "MyEntity" and the sizes of the extra
 * "GoodsBean". Its title is the manifest's label.
 */
public class ChongyinOrderActivity extends BaseActivity {
    /**
     * Created with the activity so initView can attach it before initData fills it.
     */
    private final SelectMediaAdapter adapter = new SelectMediaAdapter();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_photo);
        initToolbar(getTitle());
        initList(adapter);
    }

    @Override
    protected void initData() {
        // The MyEntity extra must be present; GoodsBean may be missing, which leaves the list
        // empty.
        MyEntity myEntity = (MyEntity) getIntent().getSerializableExtra("MyEntity");
        GoodsBean goodsBean = (GoodsBean) getIntent().getSerializableExtra("GoodsBean");
        String url = myEntity.getPreview_url();
        // TextUtils.isEmpty treats null and "" alike, so either falls back to meiyanFile.
        if (TextUtils.isEmpty(url)) {
            url = myEntity.getMeiyanFile();
        }
        Glide.with(this).load(url).into((ImageView) findViewById(R.id.iv_photo));
        if (goodsBean != null) {
            adapter.addData(goodsBean);
        }
    }

    @Override
    protected void initClick() {
    }
}
