package com.dreamlin.data_core.share

import com.tencent.mmkv.MMKV

object CoreMMKV {
    /** 应用默认的 MMKV 存储 */
    val mmkv: MMKV get() = MMKV.defaultMMKV()
}
