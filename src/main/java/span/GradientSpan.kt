/*
 * Fill span that paints text with a top-to-bottom LinearGradient spanning the line, plus a drop
 * shadow, on the paint copy TextDrawSpan provides.
 */
package span

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

/**
 * 自上而下的渐变色文字，带阴影
 */
class GradientSpan : TextDrawSpan() {
    private var colors: IntArray? = null
    private var positions: FloatArray? = null
    private var shadowColor = 0

    fun setColors(colors: IntArray?) { this.colors = colors }

    fun setShadowColor(color: Int) { shadowColor = color }

    fun setPositions(positions: FloatArray?) { this.positions = positions }

    override fun prepare(paint: Paint, top: Int, bottom: Int) {
        // Null colors leave the paint's own colour; null positions spread the colours evenly.
        colors?.let {
            paint.shader = LinearGradient(0f, top.toFloat(), 0f, bottom.toFloat(), it, positions, Shader.TileMode.CLAMP)
        }
        // The shadow sits 2px lower with a 2px blur; the default colour 0 is fully transparent.
        paint.setShadowLayer(2f, 0f, 2f, shadowColor)
    }
}
