/*
 * A TextView that reads its UiTextView attributes once, during construction, and hands them with
 * the TextStyleable indices to a TextStyler, which applies gradient, stroke and font. The setters
 * only change the styler's settings; a later applyStyle call is what restyles the text with them.
 */
package com.whyd.cybnt.widget.textview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import attrs.TextStyleable
import com.whyd.cybnt.R
import text.style.TextStyler

/**
 * 支持渐变、描边与 assets 字体的 TextView，样式由 [TextStyler] 处理
 */
class UiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr) {

    private val styler: TextStyler

    init {
        // Passing defStyleAttr lets theme textViewStyle defaults apply; the array is recycled
        // straight after applyStyle, so styling must read what it needs within that call.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiTextView, defStyleAttr, 0)
        styler = TextStyler(this, typedArray, TextStyleable)
        styler.applyStyle()
        typedArray.recycle()
    }

    /** 以下设置在 [applyStyle] 后生效 */
    fun setStrokeColor(@ColorInt color: Int) = apply { styler.setStrokeColor(color) }

    fun setTextColor2(@ColorInt color: Int) = apply { styler.setTextColor2(color) }

    fun setStrokeEnabled(enabled: Boolean) = apply { styler.setStrokeEnabled(enabled) }

    fun applyStyle() = styler.applyStyle()
}
