/*
 * Base FragmentActivity whose navigateFragment swaps a tagged fragment into the window content and
 * records the swap on the back stack.
 */
package com.dreamlin.base.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 基础页面
 */
open class NoBindActivity : FragmentActivity() {

    /** 显示该 tag 的 Fragment：已有则复用，否则由 creator 创建；替换页面内容并加入返回栈 */
    fun navigateFragment(tag: String, creator: () -> Fragment) {
        // An existing instance with this tag is reused; commit is asynchronous, so the change
        // appears only after the main looper runs.
        val fragment = supportFragmentManager.findFragmentByTag(tag) ?: creator()
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }
}
