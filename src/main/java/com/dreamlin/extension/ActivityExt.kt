/*
 * Starts an activity of the given class, passing every bundle entry as intent extras.
 */
package com.dreamlin.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** 启动页面，bundle 作为其 extras */
fun launchActivity(context: Context, clazz: Class<out Activity>, bundle: Bundle) {
    context.startActivity(Intent(context, clazz).putExtras(bundle))
}
