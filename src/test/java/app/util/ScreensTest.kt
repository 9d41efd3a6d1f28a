/*
 * Robolectric tests of screen helpers: opening the invite fragment on a NoBindActivity, launching
 * the online-service web page with its query parameters, formatting memory usage, and comparing
 * version strings. Each test gets a freshly set-up activity, and effects are read back through
 * Robolectric shadows after idling the main looper.
 */
package app.util

import android.app.ActivityManager
import android.content.ContextWrapper
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import com.whyd.cybnt.business.invite.InviteMoneyFragment
import com.whyd.cybnt.common.component.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * JUnit makes a new instance per test, so each test has its own resumed activity.
     */
    private val activity = Robolectric.buildActivity(NoBindActivity::class.java).setup().get()

    private fun openInvite(target: NoBindActivity?) {
        InviteNavigator.openInviteFragment(target)
        // Fragment commits run on the main looper, so it is idled before assertions look for the
        // fragment.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun inviteFragmentIsShownOnce() {
        val fragments = activity.supportFragmentManager
        openInvite(activity)
        val shown = fragments.findFragmentByTag(InviteMoneyFragment::class.java.name)
        assertTrue(shown is InviteMoneyFragment && shown.isResumed)
        openInvite(activity)
        // A second open must reuse the shown instance, leaving exactly one fragment in the
        // manager.
        assertSame(shown, fragments.fragments.single())
    }

    @Test
    fun inviteIgnoresNullAndFinishingActivities() {
        openInvite(null)
        // Once finished, the same activity must get no fragment either, as the empty list below
        // checks.
        activity.finish()
        openInvite(activity)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun onlineServiceOpensTheWebPage() {
        CoreMMKV.mmkv.encode("keyUserId", "u42")
        Common.headers["channel"] = "c1"
        AppUtils.openOnlineService(activity)
        // Common.headers is global and this class has no cleanup hook, so the entry is removed
        // once the URL has been built.
        Common.headers.clear()
        // The shadow records the started intent; building WebActivity from it runs onCreate with
        // those extras.
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // WebActivity sets its WebView as the content view, so it is the first child of the
        // content frame.
        val webView = web.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        val url = shadowOf(webView).lastLoadedUrl
        // The user id sits between other parameters, and the header entries come last, after
        // appVersion.
        assertTrue(url, url.contains("&userId=u42&") && url.endsWith("&appVersion=1.1.1&channel=c1"))
        assertEquals("在线客服", web.title)
    }

    @Test
    fun memoryTextIsInMegabytes() {
        val app = RuntimeEnvironment.getApplication()
        // 4096L shl 20 is 4096 × 1,048,576 bytes; the text shows MB, with used = 4096 − 1024 =
        // 3072.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { totalMem = 4096L shl 20; availMem = 1024L shl 20 })
        assertEquals("总内存:4096MB\n已使用内存:3072MB\n可用内存:1024MB", AppUtils.getMemoryUsageText(app))
        // A context whose getSystemService returns null checks the text produced with no
        // ActivityManager.
        val noManager = object : ContextWrapper(app) {
            override fun getSystemService(name: String): Any? = null
        }
        assertEquals("总内存：\n已使用内存\n可用内存:", AppUtils.getMemoryUsageText(noManager))
    }

    @Test
    fun versionsCompareBySegment() {
        // Segments compare as numbers: 10 > 9 gives 1, a missing segment matches 0, and the
        // non-numeric x ranks above 2.
        assertEquals(1, AppUtils.compareVersions("1.10", "1.9"))
        assertEquals(0, AppUtils.compareVersions("1.2", "1.2.0"))
        assertEquals(-1, AppUtils.compareVersions("1.2", "1.x"))
    }
}
