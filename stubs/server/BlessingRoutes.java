// The API server stand-in's blessing endpoints (see ApiServer): a blessing's video URL by id, from the
// "blessings" list of the server's data. A relative video path is resolved against the server's URL,
// where ApiServer serves the files of its "files" folder.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class BlessingRoutes {
    private BlessingRoutes() {
    }

    static void register(ApiServer server) {
        server.route("/blessing/video", params -> {
            String id = ApiServer.need(params, "id");
            JsonElement blessings = server.data().get("blessings");
            if (blessings != null) {
                for (JsonElement element : blessings.getAsJsonArray()) {
                    JsonObject blessing = element.getAsJsonObject();
                    if (blessing.get("id").getAsString().equals(id)) {
                        String video = blessing.get("video").getAsString();
                        JsonObject answer = new JsonObject();
                        answer.addProperty("url", video.contains("://") ? video : server.url() + video);
                        return answer;
                    }
                }
            }
            throw new ApiServer.ApiError(404, "没有这条祝福: " + id);
        });
    }
}
