/*
 * Shows a WebView that fills the window, titled from the title extra and loading the linkUrl
 * extra.
 */
package com.whyd.cybnt.common.component

import android.os.Bundle
import android.webkit.WebView
import com.dreamlin.base.ui.NoBindActivity

/**
 * 网页页面：标题取 extra "title"，加载 extra "linkUrl"
 */
class WebActivity : NoBindActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val webView = WebView(this)
        setContentView(webView)
        // Without a linkUrl extra nothing is loaded and the page stays blank.
        intent.getStringExtra("linkUrl")?.let(webView::loadUrl)
    }
}
