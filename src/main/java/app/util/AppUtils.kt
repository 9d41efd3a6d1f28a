/*
 * Groups app-wide helpers: an agreement flag kept in CoreMMKV, a device memory summary, opening
 * the support chat in WebActivity, and a segment-by-segment version comparison. The helpers share
 * no state except the stored flag, which setAgreed writes and isAgreed reads.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.launchActivity
import com.dreamlin.utils.ThreadUtils
import com.tencent.bugly.crashreport.CrashReport
import com.whyd.cybnt.common.component.WebActivity
import com.whyd.cybnt.global.GlobalInstance

object AppUtils {
    // =====协议相关=====
    fun isAgreed(): Boolean {
        // Returns false until setAgreed has stored true under the same key; nothing in this file
        // clears it again.
        return CoreMMKV.mmkv.decodeBool("keyAgree", false)
    }

    fun setAgreed() {
        CoreMMKV.mmkv.encode("keyAgree", true)
    }



    /**
     * 获取内存使用情况，返回格式化字符串（单位：MB）。
     */
    fun getMemoryUsageText(context: Context): String {
        // The as? cast gives null if the service is missing or is not an ActivityManager, and that
        // selects the label-only text below.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return if (activityManager != null) {
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // These figures are device-wide, not per process, and integer division truncates:
            // 3,999,000,000 bytes divided by 1,048,576 gives 3813 MB.
            val usedMemoryBytes = memoryInfo.totalMem - memoryInfo.availMem
            val totalMemoryBytes = memoryInfo.totalMem
            val MEGABYTE = 1024L * 1024L
            "总内存:${totalMemoryBytes / MEGABYTE}MB" +
                    "\n已使用内存:${usedMemoryBytes / MEGABYTE}MB" +
                    "\n可用内存:${memoryInfo.availMem / MEGABYTE}MB"
        } else {
            "总内存：" +
                    "\n已使用内存" +
                    "\n可用内存:"
        }
    }


    // 跳转至在线客服
    fun openOnlineService(activity: NoBindActivity) {
        // userId is read from GlobalInstance on each call, while appVersion is fixed inside the
        // string.
        val url =
            "https://chat.example/chat.html?staffid=STAFF_ID&groupid=GROUP_ID&product=cybnt&productName=财运不能停&userId=${GlobalInstance.getUserId()}&appVersion=1.1.1"
        launchActivity(
            activity, WebActivity::class.java, Bundle().apply {
                putString("title", "在线客服")
                // The common params join the url's own query string with "&".
                putString("linkUrl", PrivacyUrls.appendCommonParams(url))
            }
        )
    }


    /**
     * 将用 "." 分隔的版本号字符串逐段进行比较。
     *
     * @param version1 版本号字符串1
     * @param version2 版本号字符串2
     * @return 1——如果v1版本号大于v2， 0——如果相等， -1——如果v1小于v2或版本号无法解析
     */
    fun compareVersions(version1: String, version2: String): Int {
        // 将两个版本号按 "." 分割为字符串数组
        val parts1 = version1.split(".")
        // Segments compare as numbers, not text: "1.10" against "1.9" compares 10 with 9 and
        // returns 1. "1.2" against "1.2.0" pads the missing third segment with 0 and returns 0.
        val parts2 = version2.split(".")

        // 计算数组中较长的长度
        val maxLength = maxOf(parts1.size, parts2.size)

        // 逐段比较版本号
        for (i in 0 until maxLength) {
            // 初始化每个版本的分量，如果当前索引超出数组长度，则设置为0
            val part1: Int
            val part2: Int

            // Each segment is parsed only when the loop reaches it, so "2.x" against "1.0" returns
            // 1 at the first segment and never sees "x". A bad segment that is reached, such as
            // "beta" or the empty string, ends the comparison with -1.
            try {
                part1 = if (parts1.size > i) parts1[i].toInt() else 0
                part2 = if (parts2.size > i) parts2[i].toInt() else 0
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                // Reports the caught exception through CrashReport before returning, so callers
                // only see -1.
                CrashReport.postCatchedException(e, ThreadUtils.mainThread)
                return -1
            }

            // 比较每个分量的大小
            if (part1 > part2) {
                return 1
            } else if (part1 < part2) {
                return -1
            }
        }

        return 0
    }
}
