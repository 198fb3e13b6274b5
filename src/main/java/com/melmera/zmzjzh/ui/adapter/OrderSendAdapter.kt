/*
 * Draws a delivery tracking timeline in which each row shows a status, a time and a content text.
 * The row's position picks the icon, the icon size, the connecting line segments and the text
 * colour. The first row gets the "on" icon at 60 px, red text and no top line. The last row gets
 * no bottom line, and middle rows get both lines. Every branch sets every property, so a recycled
 * view never keeps another row's look.
 */
package com.melmera.zmzjzh.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmera.zmzjzh.R
import com.melmera.zmzjzh.bean.OrderSendBean

class OrderSendAdapter : BaseQuickAdapter<OrderSendBean.Data.DataBean,
        BaseViewHolder>(R.layout.item_order_send_cell,null) {

    lateinit var mContext : Context

    override fun convert(holder: BaseViewHolder, item: OrderSendBean.Data.DataBean) {

        val statusTextView = holder.itemView.findViewById<TextView>(R.id.send_status)
        val timeTextView = holder.itemView.findViewById<TextView>(R.id.send_time)
        val topLine = holder.itemView.findViewById<View>(R.id.top_line)
        val bottomLine = holder.itemView.findViewById<View>(R.id.bottom_line)
        val iconView = holder.itemView.findViewById<ImageView>(R.id.send_icon)
        // This is the icon's own LayoutParams object. It is changed and then assigned back so the
        // view lays itself out again. Width and height here are raw pixels, not dp.
        val params = iconView.layoutParams

        statusTextView.text = item.status
        timeTextView.text = item.ftime
        holder.setText(R.id.send_content,item.context)

        // Branch order decides a single-entry list: position 0 is also data.size - 1, but the
        // first branch wins, so that row is highlighted, has no top line and keeps a bottom line.
        if (holder.bindingAdapterPosition == 0){
            Glide.with(context).load(R.drawable.ic_order_send_on).into(iconView)
            params.width = 60
            params.height = 60
            iconView.layoutParams = params

            // Hiding the top line makes the timeline start at the first icon.
            topLine.visibility = View.GONE
            bottomLine.visibility = View.VISIBLE

            statusTextView.setTextColor(Color.parseColor("#FF0000"))
            timeTextView.setTextColor(Color.parseColor("#FF0000"))

        }else if (holder.bindingAdapterPosition == data.size - 1){
            Glide.with(context).load(R.drawable.ic_order_send_off).into(iconView)
            topLine.visibility = View.VISIBLE
            bottomLine.visibility = View.GONE

            // recycled views may still carry the first item's highlight colour
            statusTextView.setTextColor(Color.parseColor("#131E58"))
            timeTextView.setTextColor(Color.parseColor("#131E58"))

            // The icon shrinks back from 60 to 10 px for the same recycling reason as the colours
            // above.
            params.width = 10
            params.height = 10
            iconView.layoutParams = params

        }else{
            Glide.with(context).load(R.drawable.ic_order_send_off).into(iconView)
            topLine.visibility = View.VISIBLE
            bottomLine.visibility = View.VISIBLE

            statusTextView.setTextColor(Color.parseColor("#131E58"))
            timeTextView.setTextColor(Color.parseColor("#131E58"))

            params.width = 10
            params.height = 10
            iconView.layoutParams = params
        }

    }
}
