/*
 * Returns Glide's RequestManager for a context, the entry point for image loads.
 */
package com.dreamlin.base.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object GlideApp {
    /** 交给 Glide 加载图片 */
    fun with(context: Context): RequestManager = Glide.with(context)
}
