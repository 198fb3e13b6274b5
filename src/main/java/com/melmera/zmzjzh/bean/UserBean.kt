/*
 * Gson fills the fields by their names; data stays null when the answer lacks it.
 */
package com.melmera.zmzjzh.bean

/** The back end's answer for user calls: status 1 is success, msg and result carry its text. */
class UserBean {
    var status = 0
    var msg: String? = null
    var result: String? = null
    var data: Data? = null

    class Data {
        var mobile: String? = null
    }
}
