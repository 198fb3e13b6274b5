/*
 * Shows a list of delivery options, each with a title and a checked or unchecked icon taken from
 * its isSelect flag. The adapter handles its own row taps: it moves the check to the tapped row
 * and reports the new 0-based index through SelectSendTypeListenter, which must be assigned before
 * the first tap.
 */
package com.melmera.zmzjzh.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmera.zmzjzh.R
import com.melmera.zmzjzh.ui.adapter.entity.LogisticsEntity

class LogisticsAdapter : BaseQuickAdapter<LogisticsEntity,
        BaseViewHolder>(R.layout.item_logistics, null), OnItemClickListener {

    var selectPosition = 0
    lateinit var selectSendTypeListenter : SelectSendTypeListenter

    init {
        setOnItemClickListener(this)
    }

    fun setDefaultSendType(sendType : Int){
        // Send types count from 1 and rows from 0, so send type 1 selects row 0. Only the index
        // moves here; no item's isSelect flag is changed.
        selectPosition = sendType - 1
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: LogisticsEntity) {

        holder.setText(R.id.tvTitle, item.title)
        val ivState = when (item.isSelect) {
            true -> R.drawable.ic_logistice_check_on
            else -> R.drawable.ic_logistice_check_off
        }
        holder.setImageResource(R.id.ivState, ivState)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The old row is cleared before the tapped row is set, so tapping the row that is already
        // selected clears its flag and sets it again, and it stays checked.
        data[selectPosition].isSelect = false
        notifyItemChanged(selectPosition)
        data[position].isSelect = true
        notifyItemChanged(position)

        // The listener fires only when the selection really moves, and it receives the row
        // position, not the 1-based send type.
        if (selectSendTypeListenter != null && selectPosition != position){
            selectPosition = position
            selectSendTypeListenter.selectSendType(selectPosition)
        }

    }

    interface SelectSendTypeListenter{
        fun selectSendType(sendType : Int)
    }
}
