package com.dorromex.weather.bean

import java.io.Serializable

class ToolBlessingBean {
    /**
     * One blessing: its title, its video and its cover image.
     */
    data class BlessingSubBean(val id: Int, val title: String, val video: String, val image: String) : Serializable
}
