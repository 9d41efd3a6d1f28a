// 替身（stand-in）：腾讯 MMKV 只以 Android 原生库发布，在 JVM 上无法加载。
// 这里只有本应用调用的成员，数据真实存放在应用的 SharedPreferences 中。
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    companion object {
        private var appContext: Context? = null

        /** 由 Application 启动时调用；返回存储所在目录 */
        @JvmStatic
        fun initialize(context: Context): String {
            appContext = context.applicationContext
            // Nothing is written under this path here, while the MMKV library keeps its files in
            // that directory.
            return context.filesDir.path + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV {
            val context = checkNotNull(appContext) { "MMKV.initialize(context) has not run" }
            return MMKV(context.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE))
        }
    }
}
