/*
 * Binds one order per row: the time, the status, the total, the item count, a horizontal strip of
 * its goods built with OrderItemAdapter, and two red action buttons labelled by payment status.
 * Taps on either button go through onItemChildClick to onButtonClick. That method dispatches on
 * the button's current label, so the labels set in convert are the only link between a status and
 * its action. The actions are: pay opens PrePayActivity, cancel calls cancelOrderInterface,
 * download saves each goods item's images once storage permission is granted, and logistics opens
 * OrderSendActivity. mContext must be set before the first bind.
 */
package com.melmera.zmzjzh.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmera.zmzjzh.R
import com.melmera.zmzjzh.bean.OrderBean
import com.melmera.zmzjzh.enums.GoodsType
import com.melmera.zmzjzh.enums.PayStatus
import com.melmera.zmzjzh.ui.activity.OrderSendActivity
import com.melmera.zmzjzh.ui.activity.PrePayActivity
import com.melmera.zmzjzh.utils.AppUtils
import com.melmera.zmzjzh.utils.DonwloadSaveImg
import com.melmera.zmzjzh.utils.ToastyUtil
import java.math.BigDecimal

class OrderAdapter : BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.order_list_view,null),
        OnItemChildClickListener,LoadMoreModule {

    interface CancelOrderInterface {
        fun cancelBlock(model: OrderBean)
    }

    /**
     * Passed to each nested adapter, used to start activities, and cast to FragmentActivity when
     * asking for storage permission, so the host must be a FragmentActivity for download to work.
     */
    lateinit var mContext : Context

    lateinit var  cancelOrderInterface: CancelOrderInterface

    init {
        // Registering both button ids sends their taps to onItemChildClick instead of treating
        // them as a tap on the row.
        addChildClickViewIds(R.id.order_leftBtn, R.id.order_rightBtn)
        setOnItemChildClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        holder.setText(R.id.order_time, item.Time())
        holder.setText(R.id.pay_status, item.status())
        holder.setText(R.id.order_total, "¥ " + item.pay_money)
        holder.setText(R.id.order_num, "共" + item.goods_info.size + "件")
        // A new nested adapter is built on every bind, so it needs the context copied in before it
        // loads that order's goods.
        val orderAdapter = OrderItemAdapter()
        orderAdapter.mContext = mContext
        val listView = holder.itemView.findViewById<RecyclerView>(R.id.order_view)
        listView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        listView.adapter = orderAdapter
        orderAdapter.setNewInstance(item.goods_info)
        val leftBtn = holder.itemView.findViewById<Button>(R.id.order_leftBtn)
        val rightBtn = holder.itemView.findViewById<Button>(R.id.order_rightBtn)
        leftBtn.setTextColor(Color.parseColor("#FF0000"))
        rightBtn.setTextColor(Color.parseColor("#FF0000"))
        // Statuses other than these three leave the buttons as the previous bind of this recycled
        // view set them.
        if (item.pay_status == PayStatus.WAITING.value) {
            leftBtn.visibility = View.VISIBLE
            rightBtn.visibility = View.VISIBLE
            leftBtn.text = "取消订单"
            rightBtn.text = "立即支付"
        } else if (item.pay_status == PayStatus.FINISH.value) {
            leftBtn.visibility = View.VISIBLE
            rightBtn.visibility = View.VISIBLE
            leftBtn.text = "下载图片"
            rightBtn.text = "查看物流"
        } else if (item.pay_status == PayStatus.CANCEL.value) {
            leftBtn.visibility = View.GONE
            rightBtn.visibility = View.GONE
            // Clearing the labels as well as hiding the buttons means onButtonClick matches no
            // action for a cancelled order.
            leftBtn.text = ""
            rightBtn.text = ""
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = data[position]
        onButtonClick(view as Button, bean)
    }

    fun onButtonClick(button: Button, bean: OrderBean) {
        val text = button.text
        // Changing a label string here without changing the matching one in convert stops that
        // button from doing anything.
        if (text == "立即支付") {
            // compareTo returns 1 only when pay_money is above zero. For example, 0.00 compares as
            // 0, so the toast is shown and payment never starts.
            if (BigDecimal(bean.pay_money.toString()).compareTo(BigDecimal.ZERO) != 1) {
                ToastyUtil.normalToast(mContext, "订单金额不能小于0元")
                return
            }
            // Only offline orders need an address; an online order with an empty address still
            // goes on to payment.
            if (TextUtils.isEmpty(bean.address)&& bean.is_offline == GoodsType.OFFLINE.value) {
                ToastyUtil.normalToast(mContext,"冲印订单地址不能为空")
                return
            }
            val intent = Intent(mContext, PrePayActivity::class.java)
            intent.putExtra("order_sn", bean.order_sn)
            intent.putExtra("is_offline", bean.is_offline.toString())
            intent.putExtra("money", bean.pay_money)
            mContext.startActivity(intent)
        } else if (text == "取消订单") {
            if (cancelOrderInterface != null) {
                cancelOrderInterface.cancelBlock(bean)
            }
        } else if (text == "下载图片") {
            // The status is checked again, so download runs only for finished orders.
            if (bean.pay_status == PayStatus.FINISH.value) {
                //申请存储权限
                AppUtils.requestPermission(mContext as FragmentActivity, "android.permission.WRITE_EXTERNAL_STORAGE"){
                    // Each goods item starts two downloads, down_makurl and down_prturl, so an
                    // order with 3 items saves 6 images.
                    if (it){
                        for (info in bean.goods_info){
                            DonwloadSaveImg.donwloadImg(mContext,info.down_makurl)
                            DonwloadSaveImg.donwloadImg(mContext,info.down_prturl)
                        }
                    }
                }
            }
        } else if (text == "查看物流") {
            val intent = Intent(mContext, OrderSendActivity::class.java)
            intent.putExtra("order_sn", bean.order_sn)
            mContext.startActivity(intent)
        }
    }
}
