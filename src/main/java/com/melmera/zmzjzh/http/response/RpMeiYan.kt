/*
 * MeiYanApi.meiYan2 passes data on only when status is 1 and data is present.
 */
package com.melmera.zmzjzh.http.response

/** The beauty filter's answer: status 1 and data.result, the filtered picture as Base64 JPEG. */
class RpMeiYan {
    var status = 0
    var msg: String? = null
    var data: DataBean? = null

    class DataBean {
        var result: String? = null
    }
}
