/*
 * Robolectric tests of stored flags and URL building: the consent flag, the API clients' base URLs
 * under the test-environment flag, brand-dependent agreement and privacy URLs with Common.headers
 * appended as a query, and bundled local pages.
 */
package app.util

import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import retrofit2.Retrofit
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    /**
     * Common.headers is a global map, so entries a test adds are removed after it.
     */
    @After
    fun clearHeaders() = Common.headers.clear()

    @Test
    fun consentFlagIsStored() {
        assertFalse(AppUtils.isAgreed())
        AppUtils.setAgreed()
        assertTrue(AppUtils.isAgreed())
    }

    @Test
    fun clientsUseTheEnvironmentOfTheFlag() {
        // The flag is written before ApiClients is first used in this test; the third client is
        // expected to keep its own base.
        CoreMMKV.mmkv.encode("keyTestEnv", true)
        assertEquals("http://test.example/", baseUrl(ApiClients.userService))
        assertEquals("http://test.example/shua-cybnt/", baseUrl(ApiClients.bpService))
        assertEquals("https://gank.io/api/v2/", baseUrl(ApiClients.gankRetrofit))
    }

    /**
     * Retrofit.create returns a java.lang.reflect.Proxy, and getInvocationHandler throws for
     * anything else; the handler holds the Retrofit in a field, found by type and read
     * reflectively for the base URL.
     */
    private fun baseUrl(service: Any): String {
        val handler = Proxy.getInvocationHandler(service)
        val field = handler.javaClass.declaredFields.first { it.type == Retrofit::class.java }
        field.isAccessible = true
        return (field.get(handler) as Retrofit).baseUrl().toString()
    }

    @Test
    fun vendorUrlsFollowTheBrand() {
        Common.headers["channel"] = "hw"
        Common.headers["v"] = "1"
        // Entries join in insertion order as a query: channel then v gives ?channel=hw&v=1.
        assertEquals(PrivacyUrls.agreementUrl + "?channel=hw&v=1", PrivacyUrls.vendorAgreementUrl)
        assertEquals(PrivacyUrls.privacyUrl + "?channel=hw&v=1", PrivacyUrls.vendorPrivacyUrl)
        // With the brand set in upper case, both vendor URLs switch to their brand-specific bases.
        ShadowBuild.setBrand("HUAWEI")
        assertEquals(PrivacyUrls.huaweiAgreementUrl + "?channel=hw&v=1", PrivacyUrls.vendorAgreementUrl)
        assertEquals(PrivacyUrls.huaweiPrivacyUrl + "?channel=hw&v=1", PrivacyUrls.vendorPrivacyUrl)
    }

    @Test
    fun localPagesOpenWithoutParams() {
        val assets = RuntimeEnvironment.getApplication().assets
        for (url in listOf(PrivacyUrls.privacyPageUrl, PrivacyUrls.agreementPopupUrl, PrivacyUrls.thirdPartyUrl)) {
            // The asset prefix is stripped and the file opened; a missing asset, or a query
            // appended to these URLs, makes open throw.
            assets.open(url.removePrefix("file:////android_asset/")).close()
        }
    }
}
