/*
 * Initialises MMKV in onCreate, which any CoreMMKV.mmkv access needs first.
 */
package com.whyd.cybnt

import android.app.Application
import com.tencent.mmkv.MMKV

/**
 * 应用入口：初始化本地存储
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
    }
}
