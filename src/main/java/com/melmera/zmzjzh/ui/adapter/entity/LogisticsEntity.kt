package com.melmera.zmzjzh.ui.adapter.entity

/** One send-type row of LogisticsAdapter. */
class LogisticsEntity(var title: String, var isSelect: Boolean = false)
