/*
 * Boots the manifest's Application and launch activity under Robolectric and checks that the
 * activity's window is showing.
 */
package com.whyd.cybnt

import android.app.Activity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** 启动应用：由 Robolectric 创建 Application，并像桌面一样打开清单里的启动页 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The intent comes from the manifest's launcher entry; !! fails the test when there is
        // none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        println("Started ${app.javaClass.name}, launched ${activity.javaClass.name}")
        // isShown is true only after setup has made the activity visible.
        assertTrue(app is App && activity.window.decorView.isShown)
    }
}
