/*
 * Global mutable map; LinkedHashMap keeps entries in insertion order.
 */
package com.dreamlin.data_core.interceptor

object Common {
    /** 公共请求参数，按加入顺序拼接 */
    val headers: MutableMap<String, String> = LinkedHashMap()
}
