/*
 * Opens the invite fragment through navigateFragment, keyed by its class name, and does nothing
 * for a null, destroyed or finishing activity.
 */
package app.util

import com.dreamlin.base.ui.NoBindActivity
import com.whyd.cybnt.business.invite.InviteMoneyFragment

/**
 * 在页面仍然有效时打开邀请页 Fragment。
 */
object InviteNavigator {
    fun openInviteFragment(activity: NoBindActivity?) {
        if (activity == null || activity.isDestroyed || activity.isFinishing) return
        activity.navigateFragment(InviteMoneyFragment::class.java.name) { InviteMoneyFragment() }
    }
}
