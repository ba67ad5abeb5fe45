package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * What every stand-in site serves besides its pages: {@code /img/<name>.jpg}, a small JPEG, and
 * {@code /stream/<name>.m3u8}, a short HLS playlist.
 */
final class Media {
    private static byte[] jpeg;

    /**
     * Any /img name gets one fixed 30x40 JPEG and any /stream name one fixed playlist, where a
     * real host serves a different file for each name.
     */
    static Response get(String path) throws IOException {
        if (path.matches("/img/[^/]+\\.jpg")) {
            return new Response(200, "image/jpeg", jpeg());
        }
        if (path.matches("/stream/[^/]+\\.m3u8")) {
            String playlist = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\nsegment0.ts\n#EXT-X-ENDLIST\n";
            return new Response(200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    private static synchronized byte[] jpeg() throws IOException {
        if (jpeg == null) {
            BufferedImage image = new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 30; x++) {
                for (int y = 0; y < 40; y++) {
                    image.setRGB(x, y, new Color(70, 130, 180).getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", out);
            jpeg = out.toByteArray();
        }
        return jpeg;
    }
}
