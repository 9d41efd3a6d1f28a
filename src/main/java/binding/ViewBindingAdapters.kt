/*
 * Binding adapters that let layout attributes set an image, a button background or a view's
 * visibility from bound values; each is static so the binding runtime can call it, and none keeps
 * state.
 */
package binding

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.dreamlin.base.glide.GlideApp
import com.whyd.cybnt.R
import com.whyd.cybnt.widget.textview.UiTextView

object ViewBindingAdapters {

    @BindingAdapter("switchInviteIfNull")
    @JvmStatic
    fun setInviteImage(view: ImageView, logoUrl: String?) {
        // Null and empty strings both clear the background and show the bundled default image.
        if (logoUrl.isNullOrEmpty()) {
            view.background = null
            view.setImageResource(R.mipmap.invite_default)
        } else {
            GlideApp.with(view.context).load(logoUrl).into(view)
        }
    }

    @BindingAdapter("switchInviteBtnIfNull")
    @JvmStatic
    fun setInviteButtonBackground(view: UiTextView, logoUrl: String?) {
        if (logoUrl.isNullOrEmpty()) {
            view.setBackgroundResource(R.mipmap.invite_btn_bg)
        } else {
            view.setBackgroundResource(R.mipmap.invite_btn_bg)
        }
    }

    /**
     * 数值大于0时隐藏（INVISIBLE），否则显示
     */
    @BindingAdapter("showIfZero")
    @JvmStatic
    fun showIfZero(view: View, num: Int) {
        // Negative counts also show the view, and INVISIBLE keeps the view's layout space.
        view.visibility = if (num > 0) View.INVISIBLE else View.VISIBLE
    }

    @BindingAdapter("hideIfNullOrEmpty")
    @JvmStatic
    fun hideIfNullOrEmpty(view: ImageView, logoUrl: String?) {
        // GONE takes the image out of the layout when no URL is bound.
        view.visibility = if (logoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
