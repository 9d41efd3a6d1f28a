/*
 * Outline span: prepare sets stroke style, round joins, width and colour on the paint copy.
 */
package span

import android.graphics.Paint

/**
 * 文字描边
 */
class StrokeSpan : TextDrawSpan() {
    private var color = 0
    private var width = 0

    fun setColor(color: Int) { this.color = color }

    fun setWidth(width: Int) { this.width = width }

    override fun prepare(paint: Paint, top: Int, bottom: Int) {
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        // A width of 0, the default, makes Android draw a hairline.
        paint.strokeWidth = width.toFloat()
        paint.color = color
    }
}
