/*
 * Draws several ReplacementSpans over one range: layout uses the first span's width and metrics,
 * and drawing calls each span in argument order at the same position, so later spans paint over
 * earlier ones.
 */
package span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * 按给定顺序依次绘制多个 Span（先描边后填充），尺寸取第一个
 */
class CombinedSpan(private vararg val spans: ReplacementSpan) : ReplacementSpan() {

    /**
     * At least one span is required, since index 0 is read.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        spans[0].getSize(paint, text, start, end, fm)

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        spans.forEach { it.draw(canvas, text, start, end, x, top, y, bottom, paint) }
    }
}
