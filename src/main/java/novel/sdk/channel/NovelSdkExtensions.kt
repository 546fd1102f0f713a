package novel.sdk.channel

import android.content.Context
import android.net.Uri
import novel.sdk.NovelSdk
import java.net.URLEncoder

fun NovelSdk.buildWebUrl(url: String?): String {
    return String.format(
        "novel://novel_business?url=%s&novel_page_type=%s",
        URLEncoder.encode(url),
        "novel_webview"
    )
}

fun NovelSdk.openNovelPage(context: Context) {
    val url = "https://reader.example/feoffline/novel_phoenix/novel_sdk/offline-channel.html?waiting_hide_anim=1"
    // Passes no bundle or data source.
    navigationTo(context, Uri.parse(buildWebUrl(url)), null, null)
}
