/*
 * Reads keyTestEnv from the default MMKV anew on every call.
 */
package env

import com.dreamlin.data_core.share.CoreMMKV

object AppEnvironment {
    /** 是否连接测试环境服务器，默认正式环境 */
    fun isTestEnv(): Boolean = CoreMMKV.mmkv.decodeBool("keyTestEnv", false)
}
