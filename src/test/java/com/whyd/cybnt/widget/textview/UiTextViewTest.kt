/*
 * Robolectric tests of UiTextView styling: views are built from attribute sets, the span covering
 * the whole text is inspected, and the view is rendered into a bitmap to see which colours were
 * drawn. A stroke takes effect only with a colour, and gradient or fill is drawn with it.
 */
package com.whyd.cybnt.widget.textview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Spanned
import android.view.View
import com.dreamlin.base.ui.NoBindActivity
import com.whyd.cybnt.R
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import span.CombinedSpan

@RunWith(RobolectricTestRunner::class)
class UiTextViewTest {
    private val activity = Robolectric.buildActivity(NoBindActivity::class.java).setup().get()
    private val green = 0xFF00FF00.toInt()
    private val black = 0xFF000000.toInt()
    /**
     * Enables a 6px stroke but gives no stroke colour; tests add one where they need it.
     */
    private val stroke = arrayOf(R.attr.strokeEnabled to "true", R.attr.strokeWidth to "6px")

    /**
     * Every view gets text WW at 60px in opaque black; extra attributes are added after these.
     */
    private fun view(vararg attrs: Pair<Int, String>): UiTextView {
        val set = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "WW")
            .addAttribute(android.R.attr.textSize, "60px")
            .addAttribute(android.R.attr.textColor, "#FF000000")
        attrs.forEach { set.addAttribute(it.first, it.second) }
        return UiTextView(activity, set.build())
    }

    /** 整段文字上的 Span */
    private fun spans(view: UiTextView): List<Any> {
        // Text that is not Spanned carries no spans, giving an empty list.
        val text = view.text as? Spanned ?: return emptyList()
        return text.getSpans(0, text.length, Any::class.java)
            .filter { text.getSpanStart(it) == 0 && text.getSpanEnd(it) == text.length }
    }

    /** 画到位图上，返回出现过的颜色 */
    private fun pixels(view: UiTextView): Set<Int> {
        // UNSPECIFIED lets the view take its natural size, which the bitmap then matches.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val all = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(all, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return all.toSet()
    }

    @Test
    fun strokeDrawsUnderGradientOrFill() {
        val gradient = view(R.attr.gradientEnabled to "true", R.attr.gradientStartColor to "#FFFF0000",
            R.attr.gradientEndColor to "#FF0000FF", R.attr.strokeColor to "#FF00FF00", *stroke)
        val drawn = pixels(gradient)
        // Green stroke pixels appear while black does not, so the gradient replaced the black text
        // colour.
        assertTrue(spans(gradient).single() is CombinedSpan && green in drawn && black !in drawn)
        // Sign extension keeps the alpha byte: 0xFFFF0000 becomes 0xFFFFFFFFFFFF0000, and masking
        // alpha and green gives 0xFF000000, so some opaque pixel with no green, other than black,
        // must exist.
        assertTrue(drawn.any { it.toLong() and 0xFF00FF00 == 0xFF000000 && it != black })
        val plain = view(R.attr.strokeColor to "#FF00FF00", *stroke)
        // Without a gradient the stroke still yields one combined span, and the black fill is
        // kept.
        assertTrue(spans(plain).single() is CombinedSpan && pixels(plain).containsAll(listOf(green, black)))
    }

    @Test
    fun noEffectOrUncolouredStrokeLeavesTextPlain() {
        assertTrue(spans(view()).isEmpty())
        // A stroke enabled and sized but without a colour adds no span.
        assertTrue(spans(view(*stroke)).isEmpty())
    }

    @Test
    fun restyledLaterGetsItsStroke() {
        val view = view(*stroke)
        // The setters take effect only through applyStyle, after which both the red fill and the
        // green stroke are drawn.
        view.setStrokeColor(green).setTextColor2(0xFFFF0000.toInt()).applyStyle()
        assertTrue(pixels(view).containsAll(listOf(green, 0xFFFF0000.toInt())))
    }

    @Test
    fun fontEnumLoadsItsAsset() {
        assertTrue(view(R.attr.textFont to "bold").typeface.isBold)
        assertNotEquals(view().typeface, view(R.attr.textFont to "regular").typeface)
    }
}
