// Stand-in for the app's picture host: every cover, banner, logo and photo address the data names.
package standin.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Pictures: any path of the picture host is a plain picture in one colour, picked by its path. */
final class PictureHandlers {

    private PictureHandlers() {
    }

    static void register() {
        StandInServer.register("img.example", PictureHandlers::picture);
    }

    /** A 120x90 PNG of one solid colour; the hues keep clear of red, so a logo shows on the red title bar. */
    static Object picture(Request req) throws IOException {
        float hue = 0.1f + Math.floorMod(req.path.hashCode(), 80) / 100f;
        BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(hue, 0.5f, 0.75f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
