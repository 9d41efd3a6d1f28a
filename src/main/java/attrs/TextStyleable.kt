/*
 * Maps the UiTextView styleable indices, and the textFont values to font files under assets, for
 * the text styler to read.
 */
package attrs

import com.whyd.cybnt.R

/**
 * UiTextView 的样式属性下标，以及字体枚举值到 assets 字体文件的映射
 */
object TextStyleable {
    /**
     * Each index is an offset into the TypedArray obtained with R.styleable.UiTextView, so it is
     * only valid against that array.
     */
    val gradientEnabledIndex = R.styleable.UiTextView_gradientEnabled
    val gradientStartColorIndex = R.styleable.UiTextView_gradientStartColor
    val gradientCenterColorIndex = R.styleable.UiTextView_gradientCenterColor
    val gradientEndColorIndex = R.styleable.UiTextView_gradientEndColor
    val shadowColorIndex = R.styleable.UiTextView_textShadowColor
    val strokeEnabledIndex = R.styleable.UiTextView_strokeEnabled
    val strokeColorIndex = R.styleable.UiTextView_strokeColor
    val strokeWidthIndex = R.styleable.UiTextView_strokeWidth
    val fontIndex = R.styleable.UiTextView_textFont

    /** 字体枚举值（attrs.xml 中的 textFont）到字体文件 */
    val fontAssetMap: Map<Int, String> = mapOf(1 to "fonts/DejaVuSans-Bold.ttf")
    /**
     * Like the map's values, this is a path relative to the assets folder.
     */
    val defaultFontPath = "fonts/DejaVuSans.ttf"
}
