/*
 * Gives the thread of the main Looper, read anew on each access.
 */
package com.dreamlin.utils

import android.os.Looper

object ThreadUtils {
    /** 主线程 */
    val mainThread: Thread get() = Looper.getMainLooper().thread
}
