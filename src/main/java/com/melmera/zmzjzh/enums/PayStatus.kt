/*
 * Each value is the pay_status number that OrderBean.status compares against.
 */
package com.melmera.zmzjzh.enums

/** An order's pay_status as the back end sends it. */
enum class PayStatus(val value: Int) {
    WAITING(0), FINISH(1), CANCEL(2)
}
