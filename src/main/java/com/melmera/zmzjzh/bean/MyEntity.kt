/*
 * Serializable so it can ride in an Intent extra; ChongyinOrderActivity shows preview_url, or
 * meiyanFile when that is empty.
 */
package com.melmera.zmzjzh.bean

import java.io.Serializable

/** The finished photo handed from SavePhotoActivity.start to the order screens. */
class MyEntity : Serializable {
    var backColor: String? = null
    var meiyanFile: String? = null
    var meiyanBase64: String? = null
    var preview_url: String? = null
    var preview_print_url: String? = null
    var download_url: String? = null
    var print_url: String? = null
}
