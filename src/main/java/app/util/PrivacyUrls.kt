/*
 * Keeps the remote privacy and agreement links and builds the final page urls. Every getter passes
 * its url through appendCommonParams, which adds the current Common.headers pairs as query
 * parameters. The getters are computed on each read, so the appended values and the brand choice
 * reflect state at the moment of the call. Local pages are built from ApiClients.webAssetBase or
 * from the same asset path written out.
 */
package app.util

import com.dreamlin.data_core.interceptor.Common
import com.whyd.cybnt.global.GlobalInstance

/**
 * 隐私声明、协议等网页地址常量与拼装逻辑
 */
object PrivacyUrls {
    /** 通用隐私声明链接 */
    val privacyUrl = "https://static.example/app/privacy/cybnt/cybnt-privacy.html"
    /** 华为渠道隐私声明链接 */
    val huaweiPrivacyUrl = "https://static.example/app/privacy/cybnt/cybnt-huawei-privacy.html"
    /** 荣耀渠道隐私声明链接 */
    val honorPrivacyUrl = "https://static.example/app/privacy/cybnt/cybnt-honor-privacy.html"
    /** vivo 渠道隐私声明链接 */
    val vivoPrivacyUrl = "https://static.example/app/privacy/cybnt/cybnt-vivo-privacy.html"
    /** 小米渠道隐私声明链接 */
    val xiaomiPrivacyUrl = "https://static.example/app/privacy/cybnt/cybnt-xiaomi-privacy.html"
    /** oppo 渠道隐私声明链接 */
    val oppoPrivacyUrl = "https://static.example/app/privacy/cybnt/cybnt-oppo-privacy.html"

    /**
     * Agreement counterparts of the privacy links above; vendorAgreementUrl picks one of them by
     * brand.
     */
    val agreementUrl = "https://static.example/app/privacy/cybnt/cybnt-agreement.html"
    val huaweiAgreementUrl = "https://static.example/app/privacy/cybnt/cybnt-huawei-agreement.html"
    val honorAgreementUrl = "https://static.example/app/privacy/cybnt/cybnt-honor-agreement.html"
    val vivoAgreementUrl = "https://static.example/app/privacy/cybnt/cybnt-vivo-agreement.html"
    val xiaomiAgreementUrl = "https://static.example/app/privacy/cybnt/cybnt-xiaomi-agreement.html"
    val oppoAgreementUrl = "https://static.example/app/privacy/cybnt/cybnt-oppo-agreement.html"
    /** 本地网页 android_asset/web/third.html */
    val thirdPartyUrl: String get() = appendCommonParams("file:////android_asset/web/third.html")
    /** 隐私声明页，本地网页 android_asset/web/privacy.html */
    val privacyPageUrl: String get() = appendCommonParams("${ApiClients.webAssetBase}privacy.html")
    /** 根据当前品牌渠道选择对应的用户服务协议地址 */
    val vendorAgreementUrl: String
        get() = appendCommonParams(
            when {
                // The checks run in this order and the first true one wins. A device for which two
                // checks return true gets the earlier link, and if none match the generic
                // agreementUrl is used.
                GlobalInstance.isHuawei() -> huaweiAgreementUrl
                GlobalInstance.isXiaomi() -> xiaomiAgreementUrl
                GlobalInstance.isVivo() -> vivoAgreementUrl
                GlobalInstance.isOppo() -> oppoAgreementUrl
                GlobalInstance.isHonor() -> honorAgreementUrl
                else -> agreementUrl
            }
        )
    /**
     * Unlike the local asset pages, this getter builds on a remote page, with the same parameter
     * appending.
     */
    val thirdPageUrl: String get() = appendCommonParams("https://pages.example/thirdPage.html")
    /** 用户服务协议页，本地网页 android_asset/web/agreement.html */
    val agreementPopupUrl: String get() = appendCommonParams("${ApiClients.webAssetBase}agreement.html")
    /** 根据当前品牌渠道选择对应的隐私政策地址 */
    val vendorPrivacyUrl: String
        get() = appendCommonParams(
            when {
                // Same check order and fallback as vendorAgreementUrl, but it picks among the
                // privacy links.
                GlobalInstance.isHuawei() -> huaweiPrivacyUrl
                GlobalInstance.isXiaomi() -> xiaomiPrivacyUrl
                GlobalInstance.isVivo() -> vivoPrivacyUrl
                GlobalInstance.isOppo() -> oppoPrivacyUrl
                GlobalInstance.isHonor() -> honorPrivacyUrl
                else -> privacyUrl
            }
        )

    /** 在地址后拼接 [Common.headers] 中的键值对，格式 url?a=1&b=2 */
    fun appendCommonParams(url: String): String {
        // If headers are empty, dropLast removes the lone "?" or "&" and the url comes back unchanged.
        // Otherwise it removes the trailing "&", for example "u" with {a=1, b=2} becomes
        // "u?a=1&b=2". A url that already has a query gets "&" instead, so "u?x=1" becomes "u?x=1&a=1&b=2".
        return buildString {
            append(url)
            // Any '?' anywhere in url counts as an existing query, so the separator becomes "&".
            append(if ('?' in url) "&" else "?")
            // Keys and values are appended as they are, with no encoding applied here, in the
            // iteration order of Common.headers.
            for ((key, value) in Common.headers) {
                append(key)
                append("=")
                append(value)
                append("&")
            }
        }.dropLast(1)
    }
}
