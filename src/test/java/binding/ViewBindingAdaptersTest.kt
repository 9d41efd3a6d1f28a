/*
 * Robolectric tests of the binding adapters: the invite image's fallback and Glide loading, the
 * invite button background, and two visibility rules. Results are checked by reading the top-left
 * pixel of the bitmap behind a drawable.
 */
package binding

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.dreamlin.base.ui.NoBindActivity
import com.whyd.cybnt.widget.textview.UiTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ViewBindingAdaptersTest {
    private val activity = Robolectric.buildActivity(NoBindActivity::class.java).setup().get()

    /**
     * Fails with a cast error unless the drawable is a BitmapDrawable.
     */
    private fun colour(drawable: Drawable?) = (drawable as BitmapDrawable).bitmap.getPixel(0, 0)

    @Test
    fun inviteImageFallsBackToTheBundledOne() {
        for (url in listOf(null, "")) {
            // A colour background is set first, so the null check proves the adapter removes it.
            val view = ImageView(activity).apply { setBackgroundColor(0) }
            ViewBindingAdapters.setInviteImage(view, url)
            assertNull(view.background)
            assertEquals(0xFFD84315.toInt(), colour(view.drawable))
        }
    }

    @Test
    fun inviteImageLoadsItsUrlThroughGlide() {
        // An 8×8 PNG of one colour is written to the cache dir and passed as a file URI.
        val file = File(activity.cacheDir, "invite.png")
        file.outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2E7D32.toInt()) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Laying out at 40×40 gives the view a size, which Glide waits for before loading into it.
        val view = ImageView(activity).apply { layout(0, 0, 40, 40) }
        ViewBindingAdapters.setInviteImage(view, Uri.fromFile(file).toString())
        // Glide decodes off the main thread and posts results to it, so the looper is idled and
        // polled up to 100 × 50 ms, about 5 s.
        for (i in 0 until 100) {
            if (view.drawable != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(0xFF2E7D32.toInt(), colour(view.drawable))
    }

    @Test
    fun inviteButtonGetsItsBackground() {
        val view = UiTextView(activity)
        ViewBindingAdapters.setInviteButtonBackground(view, null)
        assertEquals(0xFFFFE082.toInt(), colour(view.background))
    }

    @Test
    fun visibilityFollowsTheRules() {
        val view = ImageView(activity)
        ViewBindingAdapters.showIfZero(view, 0)
        assertEquals(View.VISIBLE, view.visibility)
        ViewBindingAdapters.showIfZero(view, 2)
        // A non-zero count hides with INVISIBLE, so the view keeps its space.
        assertEquals(View.INVISIBLE, view.visibility)
        ViewBindingAdapters.hideIfNullOrEmpty(view, "")
        // Empty text gives GONE, and non-empty text makes the view VISIBLE again.
        assertEquals(View.GONE, view.visibility)
        ViewBindingAdapters.hideIfNullOrEmpty(view, "u")
        assertEquals(View.VISIBLE, view.visibility)
    }
}
