/*
 * Holds one order as the back end sends it; its goods_info rows are GoodsInfo objects that
 * OrderDetailAdapter lists.
 */
package com.melmera.zmzjzh.bean

import com.melmera.zmzjzh.enums.PayStatus
import com.melmera.zmzjzh.ui.adapter.entity.OrderBaseEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One order with its goods; add_time is in seconds. */
class OrderBean {
    var order_sn: String = ""
    var pay_money: String = "0"
    var pay_status = 0
    var is_offline = 0
    var address: String? = null
    var add_time = 0L
    var goods_info: MutableList<GoodsInfo> = mutableListOf()

    /**
     * Seconds times 1000 gives Date's milliseconds, e.g. 90 becomes 90000 ms; the text uses the
     * device's time zone.
     */
    fun Time(): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(add_time * 1000))

    /**
     * Any code outside PayStatus, e.g. 3, gives an empty label.
     */
    fun status(): String = when (pay_status) {
        PayStatus.WAITING.value -> "待支付"
        PayStatus.FINISH.value -> "已完成"
        PayStatus.CANCEL.value -> "已取消"
        else -> ""
    }

    /**
     * Extends OrderBaseEntity so each goods can be a row of OrderDetailAdapter.
     */
    class GoodsInfo : OrderBaseEntity() {
        var order_sn: String = ""
        var goods_name: String? = null
        var goods_num: String? = null
        var money: String? = null
        var other_num: String? = null
        var punch_size: String? = null
        var ld_pixel_size: String? = null
        var previ_makurl: String? = null
        var previ_prturl: String? = null
        var down_makurl: String? = null
        var down_prturl: String? = null
    }
}
