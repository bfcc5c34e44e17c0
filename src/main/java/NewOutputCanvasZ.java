/*
 * Paints a vertical list of sections onto an AWT canvas, reading every value from the shared
 * NewGuide_State. For each index below state.NsectionsLarge it draws up to two blocks, one from
 * the first set of arrays when IsA is set and one from the second set when IsB is set. Each block
 * shows a position in mm and in wavelengths, the index, a complex current and a red separator
 * line. One unit (A, mA, µA, nA or pA) is chosen from state.currentMAX for every row, and the
 * values are scaled to match. The constructor prepares a scaled angle image, which paint draws in
 * place of any ∞ character in a current string.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

class NewOutputCanvasZ extends Canvas {

    /**
     * These starting sizes hold only until the first paint, which rebuilds all three fonts from
     * the zoom sizes in state.
     */
    private Font normalfont = new Font("Serif", Font.PLAIN, 12);
    private Font subfont = new Font("SansSerif", Font.PLAIN, 10);
    private Font symbolfont = new Font("Serif", Font.PLAIN, 14);
    /**
     * Shared with the code that builds this canvas; this class only reads it, and paint reads it
     * afresh on every repaint.
     */
    NewGuide_State state;
    /**
     * Scaled copy of angle.png built once by getImages; it stays null if reading the resource
     * throws IOException.
     */
    BufferedImage angle_img;

    /**
     * state must be assigned before getImages runs, because the image size depends on
     * state.sfactor.
     */
    public NewOutputCanvasZ(NewGuide_State state) {
        this.state = state;
        getImages();
    }

    /**
     * Loads angle.png and resizes it by state.sfactor so the symbol keeps in step with the zoomed
     * text.
     */
    private void getImages() {
      
        try {

            // getResource resolves the name relative to this class's package on the classpath.
            BufferedImage img = ImageIO.read(getClass().getResource("angle.png"));
            // The cast truncates toward zero. For example, with sfactor 1.5 and a 13 px wide
            // source, 19.5 becomes 19.
            int width = (int) (state.sfactor * img.getWidth());
            int height = (int) (state.sfactor * img.getHeight());
            // TYPE_INT_RGB has no alpha channel, so the scaled copy is fully opaque.
            angle_img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = angle_img.createGraphics();
            // Bilinear interpolation smooths the pixels when the image is stretched or shrunk
            // rather than repeating them.
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            // The destination rectangle is (0,0,width,height) and the source rectangle is the
            // whole image, so this one call does the scaling.
            g2.drawImage(img, 0, 0, width, height, 0, 0, img.getWidth(), img.getHeight(), null);
            // Releases the Graphics2D; the pixels already written stay in angle_img.
            g2.dispose();

        } catch (IOException IOE) {

            // The error is only printed, so construction still completes and angle_img is left
            // null.
            IOE.printStackTrace();

        }
    }

    /**
     * Draws the whole list on every repaint. Y starts at state.s12 and grows per block, so nothing
     * is kept between calls.
     */
    @Override
  public  void paint(Graphics g) {


        // State zoom vars
        normalfont = new Font("Serif", Font.PLAIN, state.font12);
        // Rebuilt from state on every paint so a zoom change shows on the next repaint. Only
        // normalfont is set on g below.
        subfont = new Font("SansSerif", Font.PLAIN, state.font10);
        symbolfont = new Font("Serif", Font.PLAIN, state.font14);

        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // X0 is the left margin for text and separator lines, and Y is the running text baseline.
        // SPACE is the step for one text line. Each block moves Y by 2*SPACE + s4; for example,
        // with s12=12, s2=2 and s4=4, SPACE is 14 and a block takes 32 px.
        int X0 = state.s10;
        int Y = state.s12;
        int SPACE = state.s12 + state.s2;

        // Appended after each wavelength value as its unit.
        String lambdaSymbol = "λ";

        // Set once before the loop; every string below is drawn in normalfont, and only the colour
        // changes.
        g.setFont(normalfont);
        // The unit chain below tests currentMAX once. Its ranges are [1, ∞) for A, [1e-3, 1) for
        // mA, [1e-6, 1e-3) for µA, [1e-9, 1e-6) for nA and below 1e-9 for pA. A NaN currentMAX
        // fails every test, so nothing is drawn.
        g.setColor(Color.black);

        // scaling for amperes
        if (state.currentMAX >= 1) {

            // Amperes: currents are shown without scaling. When its flag is set, each array read
            // here needs at least NsectionsLarge entries, or the loop throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i <  state.NsectionsLarge; i++) {

                // The first set is drawn above the second set for the same index, so when both
                // flags are set each index yields two blocks.
                if (state.IsA == true) {

                    g.setColor(Color.blue);

                    // The 1000 factor turns the stored position into the mm shown. The mm value
                    // goes through MaestroA.rounder with 3 and the wavelength value with 5.
                    g.drawString(MaestroA.rounder(1000*state.zposLarge[i], 3) + " [ mm ]    "+MaestroA.rounder(state.zLambda[i], 5)+"   "+lambdaSymbol, X0, Y);
                    g.setColor(Color.red);
                    // The index sits at a fixed x of s200 + s35 on the same baseline, so it does
                    // not follow X0.
                    g.drawString(i + "", state.s200 + state.s35, Y);
                    // The baseline moves down one line before the current string, so position and
                    // current occupy two lines.
                    Y += SPACE;
                    g.setColor(Color.black);
                    String GG;

                        // microFlag12 only changes the first toString argument (2 when false, 1
                        // when true); the second argument is always 6.
                        if (state.microFlag12 == false) {
                            GG = state.currentLarge[i].toString(2, 6);
                            GG += " [ A ]";
                        } else {
                            GG = state.currentLarge[i].toString(1, 6);
                            GG += " [ A ]";
                        }

                    // the \u221E marker is replaced by the angle image
                    if (GG.contains(String.valueOf('\u221E'))) {
                        int infinitypos;
                        // The marker must not be the first character of GG, or substring(0,
                        // infinitypos - 1) throws. The character just before the marker is left
                        // out of the first text part.
                        infinitypos = GG.indexOf(String.valueOf('\u221E'));
                        // For example, GG "ab∞cd" gives infinitypos 2, a first part of "a" and GG2
                        // of "cd".
                        String GG2 = GG.substring(infinitypos + 1);
                        // TxtImgTxt draws the first text, then angle_img, then the remaining text
                        // at (X0, Y), with this canvas as the image observer.
                        MaestroG.TxtImgTxt(GG.substring(0, infinitypos - 1), angle_img, GG2, g, 12, X0, Y, this);
                    } else {
                        // Without the marker the whole current string is drawn as plain text.
                        g.drawString(GG, X0, Y);
                    }

                    // The separator colour is set here and reset to black before the next current
                    // string.
                    g.setColor(Color.RED);
                    // Drawn SPACE/2 - s2 below the baseline, 5 px with SPACE=14 and s2=2, and s200
                    // + s50 wide in the A branch.
                    g.drawLine(X0, Y + (SPACE / 2) - state.s2, X0 + state.s200 + state.s50, Y + (SPACE / 2) - state.s2);

                    // The extra s4 gap separates this block from the next one.
                    Y += SPACE+state.s4;

                }

                // 2 dipole
                if (state.IsB == true) {
                    // Same layout as the first block, but it reads the second set of arrays
                    // (zposLarge2, zLambda2, currentLarge2) at the same index.
                    g.setColor(Color.blue);

                    // The 1000 factor again gives mm, and the rounding arguments are the same as
                    // in the first block.
                    g.drawString(MaestroA.rounder(1000*state.zposLarge2[i], 3) +  " [ mm ]    " + MaestroA.rounder(state.zLambda2[i], 5) + "   " + lambdaSymbol , X0, Y);
                    g.setColor(Color.red);
                    g.drawString(i + "", state.s200 + state.s35, Y);
                    Y += SPACE;
                    g.setColor(Color.black);
                    String GG;
                       if (state.microFlag12 == false) {
                            // The unit is still the one chosen from state.currentMAX, so the
                            // second set is scaled the same way as the first.
                            GG = state.currentLarge2[i].toString(2, 6);
                            GG += " [ A ]";

                        } else {
                            GG = state.currentLarge2[i].toString(1, 6);
                            GG += " [ A ]";
                        }

                    if (GG.contains(String.valueOf('\u221E'))) {
                        int infinitypos;
                        infinitypos = GG.indexOf(String.valueOf('\u221E'));
                        String GG2 = GG.substring(infinitypos + 1);
                        // The same split as in the first block: the character just before the
                        // marker is dropped from the first part, and a marker at index 0 would
                        // throw here.
                        MaestroG.TxtImgTxt(GG.substring(0, infinitypos - 1), angle_img, GG2, g, 12, X0, Y, this);
                    } else {
                        g.drawString(GG, X0, Y);
                    }
                    g.setColor(Color.red);
                    // The same separator offset and width as in the first block of the A branch.
                    g.drawLine(X0, Y + (SPACE / 2) - state.s2, X0 + state.s200 + state.s50, Y + (SPACE / 2) - state.s2);

                    Y += SPACE + state.s4;

                }


            }
        }
        // scaling for milliamperes
        else if ((state.currentMAX < 1 & state.currentMAX >= 1e-3)) {

            // Milliamperes: chosen when 1e-3 <= currentMAX < 1. The non-short-circuit & evaluates
            // both comparisons but gives the same result as &&.
            for (int i = 0; i <  state.NsectionsLarge; i++) {

                if (state.IsA == true) {
                    g.setColor(Color.blue);

                    g.drawString(MaestroA.rounder(1000*state.zposLarge[i], 3) + " [ mm ]    "+MaestroA.rounder(state.zLambda[i], 5)+"   "+lambdaSymbol, X0, Y);
                    g.setColor(Color.red);
                    g.drawString(i + "", state.s200 + state.s35, Y);
                    Y += SPACE;
                    g.setColor(Color.black);
                    String GG;
                        if (state.microFlag12 == false) {
                            // Scaling by 1e3 gives mA; for example, 0.0025 A becomes 2.5 before
                            // formatting.
                            GG = Complex.Multiply(state.currentLarge[i], 1e3).toString(2, 6);
                            GG += " [ mA ]";
                        } else {
                            GG = Complex.Multiply(state.currentLarge[i], 1e3).toString(1, 6);
                            GG += " [ mA ]";
                        }

                    if (GG.contains(String.valueOf('\u221E'))) {
                        int infinitypos;
                        infinitypos = GG.indexOf(String.valueOf('\u221E'));
                        String GG2 = GG.substring(infinitypos + 1);
                        MaestroG.TxtImgTxt(GG.substring(0, infinitypos - 1), angle_img, GG2, g, 12, X0, Y, this);
                    } else {
                        g.drawString(GG, X0, Y);
                    }

                    g.setColor(Color.red);
                    // From this branch on, the separator width is s250 rather than s200 + s50.
                    g.drawLine(X0, Y + (SPACE / 2) - state.s2, X0 + state.s250, Y + (SPACE / 2) - state.s2);

                    Y += SPACE + state.s4;

                }

                // 2 dipole
                if (state.IsB == true) {
                    g.setColor(Color.blue);

                    g.drawString(MaestroA.rounder(1000*state.zposLarge2[i], 3) + " [ mm ]    "+MaestroA.rounder(state.zLambda2[i], 5)+"   "+lambdaSymbol, X0, Y);
                    g.setColor(Color.red);
                    g.drawString(i + "", state.s200 + state.s35, Y);
                    Y += SPACE;
                    g.setColor(Color.black);
                    String GG;
                        if (state.microFlag12 == false) {
                            // The second set is scaled by the same 1e3 factor, so both blocks
                            // share the mA unit.
                            GG = Complex.Multiply(state.currentLarge2[i], 1e3).toString(2, 6);
                            GG += " [ mA ]";
                        } else {
                            GG = Complex.Multiply(state.currentLarge2[i], 1e3).toString(1, 6);
                            GG += " [ mA ]";
                        }

                    if (GG.contains(String.valueOf('\u221E'))) {
                        int infinitypos;
                        infinitypos = GG.indexOf(String.valueOf('\u221E'));
                        String GG2 = GG.substring(infinitypos + 1);
                        MaestroG.TxtImgTxt(GG.substring(0, infinitypos - 1), angle_img, GG2, g, 12, X0, Y, this);
                    } else {
                        g.drawString(GG, X0, Y);
                    }

                    g.setColor(Color.red);
                    g.drawLine(X0, Y + (SPACE / 2) - state.s2, X0 + state.s250, Y + (SPACE / 2) - state.s2);

                    Y += SPACE + state.s4;

                }
            }
        } // scaling for microamperes
        else if ((state.currentMAX < 1e-3 & state.currentMAX >= 1e-6)) {

            // Microamperes: chosen when 1e-6 <= currentMAX < 1e-3.
            for (int i = 0; i <  state.NsectionsLarge; i++) {

                if (state.IsA == true) {
                    g.setColor(Color.blue);
                    g.drawString(MaestroA.rounder(1000*state.zposLarge[i], 3) + " [ mm ]    "+MaestroA.rounder(state.zLambda[i], 5)+"   "+lambdaSymbol, X0, Y);
                    g.setColor(Color.red);
                    g.drawString(i + "", state.s200 + state.s35, Y);
                    Y += SPACE;
                    g.setColor(Color.black);

                    String GG;

                        if (state.microFlag12 == false) {
                            // Scaling by 1e6 gives µA; for example, 4.2e-5 A becomes 42 before
                            // formatting.
                            GG = Complex.Multiply(state.currentLarge[i], 1e6).toString(2, 6);
                            GG += " [ \u00b5A ]";
                        } else {
                            GG = Complex.Multiply(state.currentLarge[i], 1e6).toString(1, 6);
                            GG += " [ \u00b5A ]";
                        }

                    if (GG.contains(String.valueOf('\u221E'))) {
                        int infinitypos;
                        infinitypos = GG.indexOf(String.valueOf('\u221E'));
                        String GG2 = GG.substring(infinitypos + 1);
                        MaestroG.TxtImgTxt(GG.substring(0, infinitypos - 1), angle_img, GG2, g, 12, X0, Y, this);
                    } else {
                        g.drawString(GG, X0, Y);
                    }

                    g.setColor(Color.red);
                    g.drawLine(X0, Y + (SPACE / 2) - state.s2, X0 + state.s250, Y + (SPACE / 2) - state.s2);

                    Y += SPACE+state.s4;

                }

                // 2 dipole
                if (state.IsB == true) {
                    g.setColor(Color.blue);
                    g.drawString(MaestroA.rounder(1000*state.zposLarge2[i], 3) + " [ mm ]    "+MaestroA.rounder(state.zLambda2[i], 5)+"   "+lambdaSymbol, X0, Y);
                    g.setColor(Color.red);
                    g.drawString(i + "", state.s200 + state.s35, Y);
                    Y += SPACE;
                    g.setColor(Color.black);

                    String GG;

                        if (state.microFlag12 == false) {
                            // The second set gets the same 1e6 factor and µA label as the first.
                            GG = Complex.Multiply(state.currentLarge2[i], 1e6).toString(2, 6);
                            GG += " [ \u00b5A ]";
                        } else {
                            GG = Complex.Multiply(state.currentLarge2[i], 1e6).toString(1, 6);
                            GG += " [ \u00b5A ]";
                        }

                    if (GG.contains(String.valueOf('\u221E'))) {
                        int infinitypos;
                        infinitypos = GG.indexOf(String.valueOf('\u221E'));
                        String GG2 = GG.substring(infinitypos + 1);
                        MaestroG.TxtImgTxt(GG.substring(0, infinitypos - 1), angle_img, GG2, g, 12, X0, Y, this);
                    } else {
                        g.drawString(GG, X0, Y);
                    }

                    g.setColor(Color.red);
                    g.drawLine(X0, Y + (SPACE / 2) - state.s2, X0 + state.s250, Y + (SPACE / 2) - state.s2);

                    Y += SPACE+state.s4;

                }

            }

        } // scaling for nanoamperes
        else if ((state.currentMAX < 1e-6 & state.currentMAX >= 1e-9)) {

            // Nanoamperes: chosen when 1e-9 <= currentMAX < 1e-6.
            for (int i = 0; i <  state.NsectionsLarge; i++) {

                if (state.IsA == true) {
                    g.setColor(Color.blue);

                    g.drawString(MaestroA.rounder(1000*state.zposLarge[i], 3)+ " [ mm ]    "+MaestroA.rounder(state.zLambda[i], 5)+"   "+lambdaSymbol, X0, Y);
                    g.setColor(Color.red);
                    g.drawString(i + "", state.s200 + state.s35, Y);
                    Y += SPACE;
                    g.setColor(Color.black);
                    String GG;

                        if (state.microFlag12 == false) {
                            // Scaling by 1e9 gives nA; for example, 3e-7 A becomes 300 before
                            // formatting.
                            GG = Complex.Multiply(state.currentLarge[i], 1e9).toString(2, 6);
                            GG += " [ nA ]";

                        } else {
                            GG = Complex.Multiply(state.currentLarge[i], 1e9).toString(1, 6);
                            GG += " [ nA ]";
                        }

                    if (GG.contains(String.valueOf('\u221E'))) {
                        int infinitypos;
                        infinitypos = GG.indexOf(String.valueOf('\u221E'));
                        String GG2 = GG.substring(infinitypos + 1);
                        MaestroG.TxtImgTxt(GG.substring(0, infinitypos - 1), angle_img, GG2, g, 12, X0, Y, this);
                    } else {
                        g.drawString(GG, X0, Y);
                    }

                    g.setColor(Color.red);
                    g.drawLine(X0, Y + (SPACE / 2) - state.s2, X0 + state.s250, Y + (SPACE / 2) - state.s2);

                    Y += SPACE + state.s4;

                }

                // 2 dipole
                if (state.IsB == true) {
                    g.setColor(Color.blue);

                    g.drawString(MaestroA.rounder(1000*state.zposLarge2[i], 3)+ " [ mm ]    "+MaestroA.rounder(state.zLambda2[i], 5)+"   "+lambdaSymbol, X0, Y);
                    g.setColor(Color.red);
                    g.drawString(i + "", state.s200 + state.s35, Y);
                    Y += SPACE;
                    g.setColor(Color.black);
                    String GG;

                        if (state.microFlag12 == false) {
                            // The second set gets the same 1e9 factor and nA label.
                            GG = Complex.Multiply(state.currentLarge2[i], 1e9).toString(2, 6);
                            GG += " [ nA ]";

                        } else {
                            GG = Complex.Multiply(state.currentLarge2[i], 1e9).toString(1, 6);
                            GG += " [ nA ]";
                        }

                    if (GG.contains(String.valueOf('\u221E'))) {
                        int infinitypos;
                        infinitypos = GG.indexOf(String.valueOf('\u221E'));
                        String GG2 = GG.substring(infinitypos + 1);
                        MaestroG.TxtImgTxt(GG.substring(0, infinitypos - 1), angle_img, GG2, g, 12, X0, Y, this);
                    } else {
                        g.drawString(GG, X0, Y);
                    }

                    g.setColor(Color.red);
                    g.drawLine(X0, Y + (SPACE / 2) - state.s2, X0 + state.s250, Y + (SPACE / 2) - state.s2);

                    Y += SPACE + state.s4;

                }

            }

        } // scaling for picoamperes
        else if ((state.currentMAX < 1e-9)) {

            // Picoamperes: this catch-all takes every currentMAX below 1e-9, including zero and
            // negative values. For example, currentMAX 0 lands here, and each current is
            // multiplied by 1e12.
            for (int i = 0; i <  state.NsectionsLarge; i++) {

                if (state.IsA == true) {

                    g.setColor(Color.blue);
                    g.drawString(MaestroA.rounder(1000*state.zposLarge[i], 3) + " [ mm ]    "+MaestroA.rounder(state.zLambda[i], 5)+"   "+lambdaSymbol, X0, Y);
                    g.setColor(Color.red);
                    g.drawString(i + "", state.s200 + state.s35, Y);
                    Y += SPACE;
                    g.setColor(Color.black);

                    String GG;

                        if (state.microFlag12 == false) {
                            // Scaling by 1e12 gives pA; for example, 5e-11 A becomes 50 before
                            // formatting.
                            GG = Complex.Multiply(state.currentLarge[i], 1e12).toString(2, 6);
                            GG += " [ pA ]";
                        } else {
                            GG = Complex.Multiply(state.currentLarge[i], 1e12).toString(1, 6);
                            GG += " [ pA ]";
                        }

                    if (GG.contains(String.valueOf('\u221E'))) {
                        int infinitypos;
                        infinitypos = GG.indexOf(String.valueOf('\u221E'));
                        String GG2 = GG.substring(infinitypos + 1);
                        MaestroG.TxtImgTxt(GG.substring(0, infinitypos - 1), angle_img, GG2, g, 12, X0, Y, this);
                    } else {
                        g.drawString(GG, X0, Y);
                    }

                    g.setColor(Color.red);
                    g.drawLine(X0, Y + (SPACE / 2) - state.s2, X0 + state.s250, Y + (SPACE / 2) - state.s2);

                    Y += SPACE + state.s4;

                }

                // 2 dipole
                if (state.IsB == true) {

                    g.setColor(Color.blue);
                    g.drawString(MaestroA.rounder(1000*state.zposLarge2[i], 3) + " [ mm ]    "+MaestroA.rounder(state.zLambda2[i], 5)+"   "+lambdaSymbol, X0, Y);
                    g.setColor(Color.red);
                    g.drawString(i + "", state.s200 + state.s35, Y);
                    Y += SPACE;
                    g.setColor(Color.black);

                    String GG;

                        if (state.microFlag12 == false) {
                            // The second set gets the same 1e12 factor and pA label as the first.
                            GG = Complex.Multiply(state.currentLarge2[i], 1e12).toString(2, 6);
                            GG += " [ pA ]";
                        } else {
                            GG = Complex.Multiply(state.currentLarge2[i], 1e12).toString(1, 6);
                            GG += " [ pA ]";
                        }

                    if (GG.contains(String.valueOf('\u221E'))) {
                        int infinitypos;
                        infinitypos = GG.indexOf(String.valueOf('\u221E'));
                        String GG2 = GG.substring(infinitypos + 1);
                        // As in every branch, a marker at index 0 makes substring(0, -1) throw,
                        // and the character before the marker is left out.
                        MaestroG.TxtImgTxt(GG.substring(0, infinitypos - 1), angle_img, GG2, g, 12, X0, Y, this);
                    } else {
                        g.drawString(GG, X0, Y);
                    }

                    g.setColor(Color.red);
                    // The last separator of the list; Y is advanced once more afterwards, but
                    // nothing further is drawn.
                    g.drawLine(X0, Y + (SPACE / 2) - state.s2, X0 + state.s250, Y + (SPACE / 2) - state.s2);

                    Y += SPACE + state.s4;

                }

            }
        }
    }

}
