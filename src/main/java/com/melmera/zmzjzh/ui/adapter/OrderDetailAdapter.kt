/*
 * Shows the goods lines of one order in a multi-type list where only type 0 is registered, with
 * the goods cell layout. Both binding and clicks cast every entry to OrderBean.GoodsInfo, so the
 * list must hold only that type. Each row shows the name, the prices, the counts, a size and
 * resolution label, and a preview image. is_offline and the row's adapter position decide which
 * price block is shown and which background shape is drawn.
 */
package com.melmera.zmzjzh.ui.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmera.zmzjzh.R
import com.melmera.zmzjzh.bean.OrderBean
import com.melmera.zmzjzh.enums.GoodsType
import com.melmera.zmzjzh.ui.adapter.entity.OrderBaseEntity

class OrderDetailAdapter : BaseMultiItemQuickAdapter<OrderBaseEntity, BaseViewHolder>(null), OnItemChildClickListener {
    var is_offline = 0
    lateinit var mContext : Context
    init {
        setOnItemChildClickListener(this)
        addItemType(0,R.layout.order_detail_goods_cell)
    }

    override fun convert(holder: BaseViewHolder, item: OrderBaseEntity) {
        // This cast throws if any other OrderBaseEntity subtype is in the list.
        val info = item as OrderBean.GoodsInfo
        holder.setText(R.id.tvTitle, info.goods_name)
        holder.setText(R.id.first_version_price,info.money)
        holder.setText(R.id.add_version_price,info.other_num)
        holder.setText(R.id.tvCount,info.goods_num)
        // Builds one text block with the print size, three line breaks, then the resolution under
        // its own heading.
        holder.setText(R.id.tvSize,
                "冲印尺寸\n" + info.punch_size + "\n\n\n分辨率\n" + info.ld_pixel_size)
        val ivPhoto = holder.getView<ImageView>(R.id.ivPhoto)
        Glide.with(context).load(info.previ_prturl).into(ivPhoto)
        // For offline orders, the row at adapter position 2 shows the first-version price block
        // and every other row shows the add-version block. For other orders both blocks are
        // hidden.
        if (is_offline == GoodsType.OFFLINE.value){
            if (holder.bindingAdapterPosition == 2){
                holder.itemView.findViewById<View>(R.id.first_version).visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.add_version).visibility = View.GONE
            }
            else {
                holder.itemView.findViewById<View>(R.id.first_version).visibility = View.GONE
                holder.itemView.findViewById<View>(R.id.add_version).visibility = View.VISIBLE
            }
        }else{
            holder.itemView.findViewById<View>(R.id.first_version).visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.add_version).visibility = View.GONE
        }

        // The position counts from the adapter's start, so position 1 gets the bottom-rounded
        // shape and every other row gets the middle shape.
        if (holder.bindingAdapterPosition == 1){
            holder.itemView.setBackgroundResource(R.drawable.shape_bg_chongyin_bottom_order)
        }
        else{
            holder.itemView.setBackgroundResource(R.drawable.shape_bg_chongyin_center_order)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads order_sn from the goods entry at the tapped position and only logs it under the
        // tag order_num.
        val orderSn : String = (data[position] as OrderBean.GoodsInfo).order_sn
        Log.e("order_num",orderSn)
    }
}
