/*
 * OFFLINE's value 1 is the is_offline code for such orders.
 */
package com.melmera.zmzjzh.enums

/** An order's is_offline: OFFLINE orders are printed and posted. */
enum class GoodsType(val value: Int) {
    OFFLINE(1)
}
