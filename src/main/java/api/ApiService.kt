package api

/**
 * Retrofit 接口（本工程尚未调用任何接口）
 */
interface ApiService
