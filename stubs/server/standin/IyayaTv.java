package standin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for iyayatv.ml (HTTP), the source of typeId 5: the list
 * {@code /index.php/vod/show/area/{area}/by/{sort}/id/1/page/{page}.html} (the app sends area 大陆, by hits:
 * shows of that area, all kinds), and detail and play pages, all in iqiyitv.net's structures
 * ({@link IqiyiTv}) with posters and streams on http://iyayatv.ml/.
 */
final class IyayaTv implements Site {
    private static final Pattern SHOW = Pattern.compile("^/index\\.php/vod/show/area/([^/]+)/by/(time|hits|score)/id/1/page/(\\d+)\\.html$");

    private final IqiyiTv pages = new IqiyiTv("http://iyayatv.ml/");

    @Override
    public Response get(Request request) throws Exception {
        Matcher m = SHOW.matcher(request.path);
        if (m.matches()) {
            String area = m.group(1);
            return pages.list(Data.get().shows(s -> s.area.equals(area), m.group(2)), Integer.parseInt(m.group(3)));
        }
        return pages.detailOrPlay(request.path);
    }
}
