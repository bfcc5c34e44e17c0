/*
 * Paints a vertical table of per-section positions and currents read from a shared NewGuide_State,
 * which also supplies every pixel offset and font size. paint first picks one current unit (A, mA,
 * µA, nA or pA) from state.currentMAX. It then walks sections 0 to NsectionsLarge-1 and draws an
 * entry for set A when IsA is true and for set B when IsB is true. Each entry is a blue position
 * line, a red section index, a black current line and a red rule, with a running y coordinate
 * carried from entry to entry. The state arrays must be filled and at least NsectionsLarge long
 * before a repaint runs.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

class NewOutputCanvasW extends Canvas {
    /**
     * Recreated at the start of every paint from state.font10, font12 and font14, so a size change
     * in the state shows on the next repaint.
     */
    private Font normalfont, subfont, normalfont2, symbolfont;
    /**
     * Read but never written by this class; every value is read again on each paint, so results
     * changed in the state appear on the next repaint.
     */
    NewGuide_State state;
    /**
     * The reference is stored rather than a copy, so later changes to the state's fields are seen
     * by paint.
     */
    public NewOutputCanvasW(NewGuide_State state) { this.state = state;}
    /**
     * Redraws the whole table from the state on every call; nothing from an earlier paint is kept
     * by this class.
     */
    @Override
    public void paint(Graphics g) {
        normalfont = new Font("Serif", Font.PLAIN, state.font12);
        subfont = new Font("SansSerif", Font.PLAIN, state.font10);
        normalfont2 = new Font("Serif", Font.PLAIN, state.font12);
        symbolfont = new Font("Serif", Font.PLAIN, state.font14);
        // AWT hands a Canvas a Graphics2D, which is what lets antialiasing be switched on for all
        // text and lines drawn after this.
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(
            RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
        // Left margin for every string and for the start of each rule.
        int x10 = state.s10;
        // drawString places text with its baseline at y, so this first baseline leaves room for
        // the ascent of the first row.
        int y10 = state.s12;

        // With s12 = 12 and s2 = 2 the row step is 14, so each A or B entry takes 14 + 14 + s4
        // pixels, which is 32 when s4 = 4.
        int y20 = state.s12 + state.s2;                                        // line spacing for output

        // Greek small lambda, shown as the unit after the position measured in wavelengths.
        String lambda = "\u03BB";

        g.setFont(normalfont2);


        g.setColor(Color.black);

        // current unit is chosen from the magnitude of the largest current
        if (state.currentMAX>=1.0) {
            // The five branches cover contiguous, non-overlapping ranges: 1 and up, then [0.001,
            // 1), [1e-6, 1e-3), [1e-9, 1e-6) and below 1e-9; exactly one runs. At or above 1 the
            // currents are printed unscaled in amperes.
            g.setFont(normalfont2);
            // Baseline of the next row; it only grows within the loop.
            int yAccum = y10;
            // With both IsA and IsB false the loop draws nothing.
            for (int i=0;i<state.NsectionsLarge;i++ )   {
                String position = "";
                if (state.IsA) {
                    g.setColor(Color.blue);
                    // zposLarge is multiplied by 1000 and labelled mm, so it holds metres; zLambda
                    // gives the same point in wavelengths. MaestroA.rounder receives 3 and 5 as
                    // its second argument for the two values.
                    position = MaestroA.rounder(1000.0*state.zposLarge[i],3) +" [ mm ]    "+MaestroA.rounder(state.zLambda[i],5) + "   " + lambda;
                    g.drawString(position, x10, yAccum);
                    g.setColor(Color.red);
                    // The section index goes in red at the fixed column s200 + s35, on the same
                    // baseline as the position text.
                    g.drawString("" +i, state.s200+state.s35, yAccum);
                    // Moves down one row so the current sits under its position.
                    yAccum += y20;
                    g.setColor(Color.black);
                    g.drawString(state.currentLarge[i].toString(0,6) + " [ A ]" , x10, yAccum);
                    g.setColor(Color.red);
                    // The rule sits at yAccum + y20/2 - s2 in integer pixels; with y20 = 14 and s2
                    // = 2 it lies 5 pixels below the current's baseline and spans s250 pixels from
                    // the left margin.
                    g.drawLine(x10,yAccum+y20/2-state.s2,x10+state.s250, yAccum+y20/2-state.s2);
                    // The extra s4 leaves room below the rule before the next entry's position
                    // line.
                    yAccum += (y20+state.s4);
                }
                // Set B's entry follows set A's for the same section with identical layout, using
                // the arrays ending in 2, so index i appears twice when both sets are shown.
                if (state.IsB) {
                    g.setColor(Color.blue);
                    position = MaestroA.rounder(1000.0*state.zposLarge2[i],3) +" [ mm ]    "+MaestroA.rounder(state.zLambda2[i],5) + "   " + lambda;
                    g.drawString(position, x10, yAccum);
                    g.setColor(Color.red);
                    g.drawString("" +i, state.s200+state.s35, yAccum);
                    yAccum += y20;
                    g.setColor(Color.black);
                    g.drawString(state.currentLarge2[i].toString(0,6) + " [ A ]" , x10, yAccum);
                    g.setColor(Color.red);
                    g.drawLine(x10,yAccum+y20/2-state.s2,x10+state.s250, yAccum+y20/2-state.s2);
                    yAccum += (y20+state.s4);
                }

            }
         }
        else if (state.currentMAX<1.0 && state.currentMAX >= 0.001) {
            // Between 1 mA and 1 A, values are multiplied by 1000 and labelled mA; for example
            // 0.0125 A prints as 12.5 mA.
            g.setFont(normalfont2);
            int yAccum = y10;
            for (int i = 0; i < state.NsectionsLarge; i++) {
                String position = "";
                if (state.IsA) {
                    g.setColor(Color.blue);
                    position = MaestroA.rounder(1000.0*state.zposLarge[i], 3) + " [ mm ]    " + MaestroA.rounder(state.zLambda[i], 5) + "   " + lambda;
                    g.drawString(position, x10, yAccum);
                    g.setColor(Color.red);
                    g.drawString("" +i, state.s200+state.s35, yAccum);
                    yAccum += y20;
                    g.setColor(Color.black);
                    // Complex.Multiply by the real 1000 produces the scaled value that is
                    // formatted here.
                    g.drawString(Complex.Multiply(state.currentLarge[i], 1000.0).toString(0, 6) + " [ mA ]", x10, yAccum);
                    g.setColor(Color.red);
                    g.drawLine(x10, yAccum + y20 / 2-state.s2, x10 + state.s250, yAccum + y20 / 2 - state.s2);

                   yAccum += (y20 + state.s4);
               }
               // Same layout as set A, reading currentLarge2, zposLarge2 and zLambda2.
               if (state.IsB) {
                   g.setColor(Color.blue);
                   position = MaestroA.rounder(1000.0*state.zposLarge2[i], 3) + " [ mm ]    " + MaestroA.rounder(state.zLambda2[i], 5) + "   " + lambda;
                   g.drawString(position, x10, yAccum);
                   g.setColor(Color.red);
                   g.drawString("" +i, state.s200+state.s35, yAccum);
                   yAccum += y20;
                   g.setColor(Color.black);
                   g.drawString(Complex.Multiply(state.currentLarge2[i], 1000.0).toString(0, 6) + " [ mA ]", x10, yAccum);
                   g.setColor(Color.red);
                   g.drawLine(x10, yAccum + y20 / 2-state.s2, x10 + state.s250, yAccum + y20 / 2 - state.s2);
                   yAccum += (y20 + state.s4);
                }
            } 
        }
       else if (state.currentMAX<0.001 && state.currentMAX >= 0.000001) {
            // Microamp range: the factor is 1e6 and the label uses the micro sign, so 3.2e-5 A
            // prints as 32 µA.
            g.setFont(normalfont2);
            int yAccum = y10;
            for (int i = 0; i < state.NsectionsLarge; i++) {
                String position = "";
                if (state.IsA) {
                    g.setColor(Color.blue);
                    position = MaestroA.rounder(1000.0*state.zposLarge[i],3)+" [ mm ]    "+MaestroA.rounder(state.zLambda[i],5) + "   " + lambda;
                    g.drawString(position, x10, yAccum);
                    g.setColor(Color.red);
                    g.drawString("" +i, state.s200+state.s35, yAccum);
                    yAccum += y20;
                    g.setColor(Color.black);
                    g.drawString(Complex.Multiply(state.currentLarge[i],1000000.0).toString(0,6) + " [ \u00B5A ]" , x10, yAccum);
                    g.setColor(Color.red);
                    g.drawLine(x10,yAccum+y20/2 - state.s2, x10+state.s250, yAccum+y20/2 - state.s2);
                    yAccum += (y20+ state.s4);
                }
                if (state.IsB) {
                    g.setColor(Color.blue);
                    position = MaestroA.rounder(1000.0*state.zposLarge2[i], 3) + " [ mm ]    " + MaestroA.rounder(state.zLambda2[i], 5) + "   " + lambda;
                    g.drawString(position, x10, yAccum);
                    g.setColor(Color.red);
                    g.drawString("" +i, state.s200+state.s35, yAccum);
                    yAccum += y20;
                    g.setColor(Color.black);
                    g.drawString(Complex.Multiply(state.currentLarge2[i],1000000.0).toString(0,6) + " [ \u00B5A ]" , x10, yAccum);
                    g.setColor(Color.red);
                    g.drawLine(x10,yAccum+y20/2 - state.s2, x10+state.s250, yAccum+y20/2 - state.s2);
                    yAccum += (y20+ state.s4);
                }

            }
        }
        else if (state.currentMAX<0.000001 && state.currentMAX >= 0.000000001) {
            // Nanoamp range: the factor is 1e9, so 4.7e-8 A prints as 47 nA.
            g.setFont(normalfont2);
            int yAccum = y10;
            for (int i = 0; i < state.NsectionsLarge; i++) {
                String position = "";
                if (state.IsA) {
                    g.setColor(Color.blue);
                    position = MaestroA.rounder(1000.0*state.zposLarge[i], 3) + " [ mm ]    " + MaestroA.rounder(state.zLambda[i], 5) + "   " + lambda;
                    g.drawString(position, x10, yAccum);
                    g.setColor(Color.red);
                    g.drawString("" +i, state.s200+state.s35, yAccum);
                    yAccum += y20;
                    g.setColor(Color.black);
                    g.drawString(Complex.Multiply(state.currentLarge[i], 1000000000.0).toString(0, 6) + " [ nA ]", x10, yAccum);
                    g.setColor(Color.red);
                    g.drawLine(x10, yAccum + y20 / 2 - state.s2, x10 + state.s250, yAccum + y20 / 2 - state.s2);
                    yAccum += (y20 + state.s4);
                }
                if (state.IsB) {
                    g.setColor(Color.blue);
                    position = MaestroA.rounder(1000.0*state.zposLarge2[i], 3) + " [ mm ]    " + MaestroA.rounder(state.zLambda2[i], 5) + "   " + lambda;
                    g.drawString(position, x10, yAccum);
                    g.setColor(Color.red);
                    g.drawString("" +i, state.s200+state.s35, yAccum);
                    yAccum += y20;
                    g.setColor(Color.black);
                    g.drawString(Complex.Multiply(state.currentLarge2[i], 1000000000.0).toString(0, 6) + " [ nA ]", x10, yAccum);
                    g.setColor(Color.red);
                    g.drawLine(x10, yAccum + y20 / 2 - state.s2, x10 + state.s250, yAccum + y20 / 2 - state.s2);
                    yAccum += (y20 + state.s4);
                }

            }
        }
        else if (state.currentMAX < 0.000000001) {
            // Everything below 1 nA, including zero or a negative currentMAX, lands here and is
            // shown in picoamps with the factor 1e12; 2e-10 A prints as 200 pA. A NaN currentMAX
            // fails this test and every earlier one, so nothing is drawn.
            g.setFont(normalfont2);
            int yAccum = y10;
            for (int i = 0; i < state.NsectionsLarge; i++) {
                String position = "";
                if (state.IsA) {
                    g.setColor(Color.blue);
                    position = MaestroA.rounder(1000.0*state.zposLarge[i], 3) + " [ mm ]    " + MaestroA.rounder(state.zLambda[i], 5) + "   " + lambda;
                    g.drawString(position, x10, yAccum);
                    g.setColor(Color.red);
                    g.drawString("" +i, state.s200+state.s35, yAccum);
                    yAccum += y20;
                    g.setColor(Color.black);
                    // The same factor is applied to every section, so a section far smaller than
                    // currentMAX can print as a long run of leading zeros or as zero at six
                    // places.
                    g.drawString(Complex.Multiply(state.currentLarge[i], 1000000000000.0).toString(0, 6) + " [ pA ]", x10, yAccum);
                    g.setColor(Color.red);
                    g.drawLine(x10, yAccum + y20 / 2 - state.s2, x10 + state.s250, yAccum + y20 / 2 - state.s2);
                    yAccum += (y20 + state.s4);
                }
                if (state.IsB) {
                    g.setColor(Color.blue);
                    position = MaestroA.rounder(1000.0*state.zposLarge2[i], 3) + " [ mm ]    " + MaestroA.rounder(state.zLambda2[i], 5) + "   " + lambda;
                    g.drawString(position, x10, yAccum);
                    g.setColor(Color.red);
                    g.drawString("" +i, state.s200+state.s35, yAccum);
                    yAccum += y20;
                    g.setColor(Color.black);
                    g.drawString(Complex.Multiply(state.currentLarge2[i], 1000000000000.0).toString(0, 6) + " [ pA ]", x10, yAccum);
                    g.setColor(Color.red);
                    g.drawLine(x10, yAccum + y20 / 2 - state.s2, x10 + state.s250, yAccum + y20 / 2 - state.s2);
                    // After n entries, yAccum ends at y10 + n·(2·y20 + s4); for example, 10
                    // sections with both sets at 32 pixels each end at 12 + 640 = 652.
                    yAccum += (y20 + state.s4);
                }

            }
        }

    }

}
