/*
 * Reads the stored user id from the default MMKV and answers device-brand checks from Build
 * values.
 */
package com.whyd.cybnt.global

import android.os.Build
import com.dreamlin.data_core.share.CoreMMKV

object GlobalInstance {
    /** 当前登录用户的 id，未登录时为空串 */
    fun getUserId(): String = CoreMMKV.mmkv.decodeString("keyUserId", "") ?: ""

    fun isHuawei() = isBrand("huawei")
    fun isXiaomi() = isBrand("xiaomi")
    fun isVivo() = isBrand("vivo")
    fun isOppo() = isBrand("oppo")
    fun isHonor() = isBrand("honor")

    /**
     * Either BRAND or MANUFACTURER may match, and case is ignored, so a value in capitals still
     * counts.
     */
    private fun isBrand(name: String) =
        Build.BRAND.equals(name, true) || Build.MANUFACTURER.equals(name, true)
}
