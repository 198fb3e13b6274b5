/*
 * Serializable so it can travel as an Intent extra; every field is an optional string.
 */
package com.melmera.zmzjzh.bean

import java.io.Serializable

/** One photo spec: print size, pixel sizes and file size, shown as given. */
class GoodsBean : Serializable {
    var punch_size: String? = null
    var hd_pixel_size: String? = null
    var ld_pixel_size: String? = null
    var file_size: String? = null
}
