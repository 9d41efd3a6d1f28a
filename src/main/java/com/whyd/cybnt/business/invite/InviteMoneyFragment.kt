package com.whyd.cybnt.business.invite

import androidx.fragment.app.Fragment

/**
 * 邀请赚钱页
 */
class InviteMoneyFragment : Fragment()
