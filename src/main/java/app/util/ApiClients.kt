/*
 * Holds the app's network service instances, each built lazily by NetHelper.newRetrofit on first
 * access with a fixed base url; bpService and userService just return bpRetrofit and userRetrofit.
 */
package app.util

import api.ApiService
import com.dreamlin.data_core.helper.NetHelper
import env.AppEnvironment

/**
 * 多域名 / 多基路径的 Retrofit 客户端集中管理。
 */
object ApiClients {


    val bpService: ApiService get() = bpRetrofit
    val userService: ApiService get() = userRetrofit
    /** 本地网页资源根路径，如 file:////android_asset/web/xxx.html */
    val webAssetBase: String = "file:////android_asset/web/"

    // ---------- 统一此处初始化 Retrofit 实例 ----------

    val gankRetrofit: ApiService by lazy { NetHelper.newRetrofit("https://gank.io/api/v2/") }

    /** 用户域（测试环境与正式环境基址不同） */
    val userRetrofit: ApiService by lazy {
        // AppEnvironment.isTestEnv() is read once, at first access, so a later environment change
        // does not move this base url.
        NetHelper.newRetrofit(
            if (AppEnvironment.isTestEnv()) "http://test.example/"
            else "https://user.example/"
        )
    }

    /** bp 域（基路径随环境变化） */
    val bpRetrofit: ApiService by lazy {
        NetHelper.newRetrofit(
            if (AppEnvironment.isTestEnv()) "http://test.example/shua-cybnt/"
            else "https://bp.example/shua-cybnt/"
        )
    }
}
