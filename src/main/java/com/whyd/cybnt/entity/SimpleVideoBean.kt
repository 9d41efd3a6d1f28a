package com.whyd.cybnt.entity

/**
 * 视频实体
 */
class SimpleVideoBean
