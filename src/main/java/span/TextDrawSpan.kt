/*
 * Base span for whole-run text effects: getSize measures the run with the layout paint, and draw
 * copies that paint, lets the subclass's prepare change the copy for the line bounds, then draws
 * at the baseline.
 */
package span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/**
 * 整段文字的替换 Span：按画笔量宽并填好字体度量，子类在画笔副本上设置效果后绘制
 */
abstract class TextDrawSpan : ReplacementSpan() {

    protected abstract fun prepare(paint: Paint, top: Int, bottom: Int)

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // 不填度量则行高为 0，什么也画不出
        fm?.let { paint.getFontMetricsInt(it) }
        return paint.measureText(text, start, end).roundToInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // Working on a copy keeps prepare's style, colour and shader changes off the shared paint
        // that draws the rest of the line.
        val copy = Paint(paint)
        prepare(copy, top, bottom)
        canvas.drawText(text, start, end, x, y.toFloat(), copy)
    }
}
