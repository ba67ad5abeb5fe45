package standin;

/**
 * config.example (HTTPS), read by the launcher through OkHttp + Retrofit: {@code GET /conf/1.json}
 * answers {@code {"code":C,"data":{"video":V,"photo":P}}} with C, V and P from the System properties
 * {@code standin.config.code} (default 200), {@code standin.video} and {@code standin.photo} (default: the data set's config). When {@code standin.config.status}
 * names a status other than 200, the page answers that status with an empty body instead.
 */
final class ConfigExample implements Site {
    @Override
    public Response get(Request request) throws Exception {
        if (!request.path.equals("/conf/1.json")) {
            return null;
        }
        String status = System.getProperty("standin.config.status", "").trim();
        if (!status.isEmpty() && Integer.parseInt(status) != 200) {
            return Response.status(Integer.parseInt(status));
        }
        Data.Config config = Data.get().config;
        int video = Integer.getInteger("standin.video", config.video);
        int photo = Integer.getInteger("standin.photo", config.photo);
        return Response.json("{\"code\":" + Integer.getInteger("standin.config.code", 200) + ",\"data\":{\"video\":" + video + ",\"photo\":" + photo + "}}");
    }
}
