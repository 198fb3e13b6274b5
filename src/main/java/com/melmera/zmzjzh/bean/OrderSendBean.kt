/*
 * Answer of order/logistics; status 1 means success, and OrderSendActivity reads data only then,
 * while msg holds the text shown otherwise.
 */
package com.melmera.zmzjzh.bean

/** The logistics of one order: data.data holds the tracking steps, newest first. */
class OrderSendBean {
    var status = 0
    var msg: String? = null
    var data: Data? = null

    class Data {
        var data: MutableList<DataBean> = mutableListOf()

        class DataBean {
            var status: String? = null
            var ftime: String? = null
            var context: String? = null
        }
    }
}
