import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;

/**
 * Drawing of text rows that carry an image, such as the angle sign of a polar current.
 */
public class MaestroG {

    /**
     * Draws before with its baseline at (x, y), the image right after it, centred on a text line
     * of the given size, then after.
     */
    public static void TxtImgTxt(String before, BufferedImage img, String after, Graphics g, int size,
            int x, int y, ImageObserver observer) {
        g.drawString(before, x, y);
        int ximg = x + g.getFontMetrics().stringWidth(before);
        g.drawImage(img, ximg, y - (size + img.getHeight()) / 2, observer);
        g.drawString(after, ximg + img.getWidth(), y);
    }
}
