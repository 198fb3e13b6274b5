/*
 * Shows one photo specification per GoodsBean as plain text: print size, high- and low-resolution
 * pixel sizes, and file size. The adapter holds no selection state and handles no clicks.
 */
package com.melmera.zmzjzh.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmera.zmzjzh.R
import com.melmera.zmzjzh.bean.GoodsBean

class SelectMediaAdapter :BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_select_mdedia_photo_spec,null) {

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        holder.setText(R.id.punch_size,item.punch_size)
        holder.setText(R.id.hd_pixel_size,item.hd_pixel_size)
        holder.setText(R.id.ld_pixel_size,item.ld_pixel_size)
        holder.setText(R.id.file_size,item.file_size)

    }
}
