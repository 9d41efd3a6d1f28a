package currentvideo

import com.whyd.cybnt.entity.SimpleVideoBean

/**
 * 保存当前的视频实体
 */
object CurrentVideoHolder {

    /**
     * 当前的视频
     */
    var video: SimpleVideoBean? = null
}
