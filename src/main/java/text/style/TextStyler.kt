/*
 * Reads gradient, stroke, shadow and font attributes from a TypedArray, using indices supplied by
 * TextStyleable, and turns them into spans on a TextView's text. The constructor captures these
 * values and may set the typeface right away. applyStyle then sets one text color and, when a
 * gradient or stroke is active, replaces the text with the SpannableString from createStyledText.
 * The chainable setters only change fields, so they must run before applyStyle or createStyledText
 * to have any effect.
 */
package text.style

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView
import androidx.annotation.ColorInt
import attrs.TextStyleable
import span.CombinedSpan
import span.GradientSpan
import span.StrokeSpan
import span.TextFontSpan

/**
 * 文本样式处理器，负责管理和应用文本样式效果
 * 支持渐变色、描边、字体加载等功能
 */
class TextStyler(@JvmField val textView: TextView, @JvmField val typedArray: TypedArray, @JvmField val styleable: TextStyleable) {
    @JvmField var shadowColor: Int = 1
    @JvmField var textColor : Int = 0
    @JvmField var gradientEnabled : Boolean = false
    @JvmField var gradientColors: IntArray? = null
    @JvmField var strokeEnabled: Boolean = false
    @JvmField var strokeColor : Int = 0
    @JvmField var strokeWidth : Int = 0

    init {
        // Captured once from the view's default color; createColorStateList later turns it into a
        // one-color list, so per-state colors from the original list are not kept.
        textColor = textView.textColors.defaultColor
        // 初始化渐变相关属性
        gradientEnabled = typedArray.hasValue(styleable.gradientEnabledIndex) && 
                        typedArray.getBoolean(styleable.gradientEnabledIndex, false)

        // Start and end colors are both required. With a center color the array holds three stops
        // (start, center, end); otherwise it holds two. Any color that cannot be read falls back
        // to textColor.
        if (typedArray.hasValue(styleable.gradientStartColorIndex) && 
            typedArray.hasValue(styleable.gradientEndColorIndex) && gradientEnabled) {
            gradientColors = if (typedArray.hasValue(styleable.gradientCenterColorIndex)) {
                intArrayOf(
                    typedArray.getColor(styleable.gradientStartColorIndex, textColor),
                    typedArray.getColor(styleable.gradientCenterColorIndex, textColor),
                    typedArray.getColor(styleable.gradientEndColorIndex, textColor)
                )
            } else {
                intArrayOf(
                    typedArray.getColor(styleable.gradientStartColorIndex, textColor),
                    typedArray.getColor(styleable.gradientEndColorIndex, textColor)
                )
            }
        }
        shadowColor = typedArray.getColor(styleable.shadowColorIndex, 1)
        // 初始化描边相关属性
        strokeEnabled = typedArray.hasValue(styleable.strokeEnabledIndex) && 
                       typedArray.getBoolean(styleable.strokeEnabledIndex, false)
        // Color and width stay 0 unless their attributes are given. Because Color.TRANSPARENT is
        // 0, hasStroke stays false when either attribute is missing, even with stroke enabled.
        if (strokeEnabled) {
            if (typedArray.hasValue(styleable.strokeColorIndex)) {
                strokeColor = typedArray.getColor(styleable.strokeColorIndex, Color.TRANSPARENT)
            }
            if (typedArray.hasValue(styleable.strokeWidthIndex)) {
                strokeWidth = typedArray.getDimensionPixelSize(styleable.strokeWidthIndex, 0)
            }
        }
        // 初始化字体
        if (typedArray.hasValue(styleable.fontIndex)) {
            // A value found in fontAssetMap loads that asset path. Any other value except -1 loads
            // defaultFontPath, so 5, if absent from the map, gets the default font. -1 leaves the
            // typeface untouched.
            val fontValue = typedArray.getInteger(styleable.fontIndex, 0)
            val fontAssetMap = styleable.fontAssetMap
            if (fontAssetMap.containsKey(fontValue)) {
                val path = fontAssetMap[fontValue]!!
                textView.typeface = Typeface.createFromAsset(textView.context.assets, path)
            } else if (fontValue != -1) {
                textView.typeface = Typeface.createFromAsset(textView.context.assets, styleable.defaultFontPath)
            }

        }
    }

    
    fun hasGradient(): Boolean {
        return gradientColors != null && gradientColors!!.isNotEmpty() && gradientEnabled
    }

    /**
     * 应用样式到TextView
     */
    fun applyStyle() {
        // 设置文本颜色
        textView.setTextColor(createColorStateList())
        
        // Without either effect the existing text is kept as it is and only the color change
        // applies.
        if (hasGradient() || hasStroke()) {
            // 存在样式效果，需要应用Span
            textView.text = createStyledText(textView.text)
        }
    }
    fun hasStroke(): Boolean {
        return strokeColor != Color.TRANSPARENT && strokeWidth > 0 && strokeEnabled
    }

    /**
     * Returns this for chaining; takes effect only in later hasStroke or createStyledText calls.
     */
    fun setStrokeColor(@ColorInt color: Int): TextStyler {
        strokeColor = color
        return this
    }

    /**
     * 创建包含样式效果的文本
     */
    fun createStyledText(text: CharSequence): SpannableString {
        // SpannableString copies the characters and any spans the source text already carries, and
        // the new effect is added on top of them.
        val spannableString = SpannableString(text)
        
        // 创建渐变效果
        val gradientSpan = if (hasGradient()) {
            GradientSpan().apply {
                setColors(gradientColors)
                setShadowColor(this@TextStyler.shadowColor)
                setPositions(null)
            }
        } else null

        // 创建描边效果
        val strokeSpan = if (hasStroke()) {
            StrokeSpan().apply {
                setColor(strokeColor)
                setWidth(strokeWidth)
            }
        } else null

        // 组合应用效果
        when {
            // Each branch sets one span over the whole text; with both effects the stroke and the
            // gradient share a single CombinedSpan.
            gradientSpan != null && strokeSpan != null -> {
                spannableString.setSpan(
                    CombinedSpan(strokeSpan, gradientSpan),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            gradientSpan != null -> {
                spannableString.setSpan(
                    gradientSpan,
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // A stroke-only result pairs the stroke with a TextFontSpan that carries textColor, so
            // the fill keeps the plain text color.
            strokeSpan != null -> {
                val fontSpan = TextFontSpan().apply {
                    setTextColor(this@TextStyler.textColor)
                }
                spannableString.setSpan(
                    CombinedSpan(strokeSpan, fontSpan),
                    0,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableString
    }

    /**
     * Changes the color used by createColorStateList and by the stroke-only TextFontSpan.
     */
    fun setTextColor2(@ColorInt color: Int) : TextStyler {
        textColor = color
        return this
    }

    /**
     * 创建颜色状态列表
     */
    fun createColorStateList(): ColorStateList {

        // One color for every view state.
        return ColorStateList.valueOf(textColor)
    }

    /**
     * 设置描边启用状态
     */
    fun setStrokeEnabled(enabled: Boolean) : TextStyler {
        // Enabling here does not read color or width, so hasStroke still needs strokeColor and
        // strokeWidth above 0.
        strokeEnabled = enabled;
        return this
    }
}
