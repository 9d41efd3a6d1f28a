/*
 * Fill span setting FILL and its colour; the default 0 is transparent, so text is invisible until
 * a colour is set.
 */
package span

import android.graphics.Paint

/**
 * 纯色填充文字
 */
class TextFontSpan : TextDrawSpan() {
    private var textColor = 0

    fun setTextColor(color: Int) { textColor = color }

    override fun prepare(paint: Paint, top: Int, bottom: Int) {
        paint.style = Paint.Style.FILL
        paint.color = textColor
    }
}
