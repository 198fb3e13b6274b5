/*
 * Shows the goods of one order as a strip nested inside each OrderAdapter row, with a name, a
 * low-resolution pixel size and a thumbnail loaded by Glide. Tapping a goods item opens
 * OrderDetailActivity for that item's order_sn. The creating adapter must set mContext before data
 * is loaded, because binding and clicks both use it.
 */
package com.melmera.zmzjzh.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmera.zmzjzh.R
import com.melmera.zmzjzh.bean.OrderBean
import com.melmera.zmzjzh.ui.activity.OrderDetailActivity

class OrderItemAdapter : BaseQuickAdapter<OrderBean.GoodsInfo, BaseViewHolder>(R.layout.order_list_cell,null),OnItemClickListener {

    lateinit var mContext: Context

    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: OrderBean.GoodsInfo) {
        holder.setText(R.id.goods_name,item.goods_name)
        holder.setText(R.id.pru_size,item.ld_pixel_size)

        val iconView = holder.itemView.findViewById<ImageView>(R.id.order_icon)
        // The thumbnail uses previ_makurl, while the detail list loads previ_prturl for the same
        // goods.
        Glide.with(mContext).load(item.previ_makurl).into(iconView)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The order number comes from the tapped goods item, not from the enclosing order.
        val item = data[position]
        val intent = Intent(mContext, OrderDetailActivity::class.java)
        intent.putExtra("order_sn", item.order_sn)
        mContext.startActivity(intent)
    }
}
