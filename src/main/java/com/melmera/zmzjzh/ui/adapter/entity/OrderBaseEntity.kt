/*
 * Multi-type adapters pick a row layout by itemType; every subclass here answers 0.
 */
package com.melmera.zmzjzh.ui.adapter.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of OrderDetailAdapter; goods rows are item type 0. */
abstract class OrderBaseEntity : MultiItemEntity {
    override val itemType: Int
        get() = 0
}
