package standin;

/** ads.example (HTTP), opened in the WebView by the homes' float icon: {@code GET /ad/stat} is a small page. */
final class AdsExample implements Site {
    @Override
    public Response get(Request request) {
        if (!request.path.equals("/ad/stat")) {
            return null;
        }
        return Response.html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>ad</title></head>"
                + "<body><h1>ad</h1><p>A stand-in advertisement page.</p></body></html>\n");
    }
}
