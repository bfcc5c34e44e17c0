/*
 * Builds an AWT panel where the user sets a scan point by polar angle θ, azimuthal angle φ and
 * radial distance R, and writes the values into the shared NewGuide_State. Each value has a text
 * field and horizontal scrollbars: θ and φ each use a coarse scrollbar over the state's
 * minimum-to-maximum range plus a fine scrollbar that adds thousandths, while R uses a single
 * scrollbar. Moving a scrollbar or pressing an arrow button recomputes the value, shows it in the
 * field and sets state.need_update, which paint turns into a red prompt. The Update button reads
 * the typed values back, clamps them to range and realigns the scrollbars. Every action event then
 * calls state.ignition().
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The panel is the listener for its own buttons and scrollbars, so each handler tells sources
 * apart by comparing evt.getSource() with these fields.
 */
public class NewGuideInputPanel2 extends Panel
        implements ActionListener, AdjustmentListener, ItemListener {
    /**
     * Model passed to the constructor; read for ranges, sizes and the IsMac flag, and written by
     * every handler.
     */
    private NewGuide_State state;
    /**
     * Also the base of the bevel in paint, which draws darker and brighter shades of this color.
     */
    private static final Color bgcolor = new Color(236, 236, 221);
    /**
     * These defaults are replaced in the constructor by fonts sized from state.font12 and
     * state.font14.
     */
    private Font labfont = new Font("SansSerif", Font.PLAIN, 12), normalfont = new Font("SansSerif", Font.PLAIN, 14), labelfont = new Font("Serif", Font.PLAIN, 14);
    /**
     * Step counts for the scrollbars: R uses ScrollMax, θ uses ScrollMax1, φ uses ScrollMax2, and
     * both fine scrollbars use ScrollMax3, so one fine step is 1/1000 of a unit. offset is
     * overwritten with state.s20 in the constructor.
     */
    public int ScrollMax = 10000, ScrollMax1 = 180, ScrollMax2 = 360, ScrollMax3 = 1000, offset = 20;

    private Label titlelabel, lab1, lab3, lab3b, lab3c, lab4, lab2, ulab1, ulab2, ulab4;
    public TextField text1, text2, text4;
    public Scrollbar slider1, slider2, slider3, slider10, slider30;
    public Button b1, b2, b3, bupdate, b2a, b2b, b3a, b3b, b4a, b4b, b5a, b5b, b6a, b6b;
    public Panel ps1, ps2;

    public NewGuideInputPanel2(NewGuide_State theState) {
        // With no layout manager, every child needs explicit bounds below, or it stays zero-sized
        // and does not show.
        setLayout(null);
        setBackground(bgcolor);

        state = theState;

        labfont = new Font("SansSerif", Font.PLAIN, state.font12);
        normalfont = new Font("SansSerif", Font.PLAIN, state.font14);
        labelfont = new Font("Serif", Font.PLAIN, state.font14);

        offset = state.s20;
        titlelabel = new Label("Scan Fields and Power", Label.CENTER);
        titlelabel.setFont(new Font("SansSerif", Font.BOLD, state.s16));

        lab1 = new Label("Polar Angle  \u03B8 = ", Label.RIGHT);
        lab1.setFont(labelfont);
        lab2 = new Label("Azimuthal Angle  \u03C6 = ", Label.RIGHT);
        lab2.setFont(labelfont);
        lab4 = new Label("Radial Distance   R  = ", Label.RIGHT);
        lab4.setFont(labelfont);

        text1 = new TextField("" + state.theta_angle, 8);
        text2 = new TextField("" + state.phi_angle, 8);
        text4 = new TextField("" + state.point_distance, 8);
        text1.setFont(labfont);
        text2.setFont(labfont);
        text4.setFont(labfont);

        // Unit labels placed to the right of each text field: degrees for the two angles, λ for R.
        ulab1 = new Label(" deg", Label.LEFT);
        ulab4 = new Label(" \u03BB", Label.LEFT);
        ulab2 = new Label(" deg", Label.LEFT);

        ulab1.setFont(labfont);
        ulab2.setFont(labfont);
        ulab4.setFont(labfont);

        // An AWT Scrollbar's highest reachable value is maximum minus visible amount, so a maximum
        // of ScrollMax1 + 1 with visible amount 1 lets slider1 reach exactly ScrollMax1 = 180. The
        // other scrollbars use the same pattern for their own step counts.
        slider1 = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, ScrollMax1 + 1); // theta
        slider2 = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, ScrollMax + 1); //  R
        slider3 = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, ScrollMax2 + 1); // phi
        slider10 = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, ScrollMax3 + 1);
        slider30 = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, ScrollMax3 + 1);

        slider1.setBackground(Color.white);
        slider2.setBackground(Color.white);
        slider3.setBackground(Color.white);
        slider10.setBackground(Color.white);
        slider30.setBackground(Color.white);

        // Coarse position is the value's share of its range times the step count, truncated. For
        // example, theta 45.25 in 0..180 gives 45.25 * 180 / 180, which truncates to 45.
        slider1.setValue((int) ((state.theta_angle - state.theta_minimum) * ScrollMax1 / (state.theta_maximum - state.theta_minimum)));
        slider2.setValue((int) ((state.point_distance - state.distance_minimum) * ScrollMax / (state.distance_maximum - state.distance_minimum)));
        slider3.setValue((int) ((state.phi_angle - state.phi_minimum) * ScrollMax2 / (state.phi_maximum - state.phi_minimum)));

        // Fine position holds the fractional part in thousandths: 45.25 gives (45.25 - 45) * 1000
        // = 250. A negative angle gives a negative fraction, and Scrollbar.setValue clamps that to
        // 0.
        slider10.setValue((int) ((state.theta_angle - (int) (state.theta_angle)) * ScrollMax3));
        slider30.setValue((int) ((state.phi_angle - (int) (state.phi_angle)) * ScrollMax3));

        b2a = new Button("<");
        b2a.setBackground(bgcolor);
        b2b = new Button(">");
        b2b.setBackground(bgcolor);
        b3a = new Button("<");
        b3a.setBackground(bgcolor);
        b3b = new Button(">");
        b3b.setBackground(bgcolor);
        b4a = new Button("<");
        b4a.setBackground(bgcolor);
        b4b = new Button(">");
        b4b.setBackground(bgcolor);
        b5a = new Button("<");
        b5a.setBackground(bgcolor);
        b5b = new Button(">");
        b5b.setBackground(bgcolor);
        b6a = new Button("<");
        b6a.setBackground(bgcolor);
        b6b = new Button(">");
        b6b.setBackground(bgcolor);

        // Arrow buttons are added only on Mac. Elsewhere they are still given bounds and listeners
        // below, but they are never shown and so cannot fire.
        if (state.IsMac) {
            this.add(b2a);
            this.add(b2b);
            this.add(b3a);
            this.add(b3b);
            this.add(b4a);
            this.add(b4b);
            this.add(b5a);
            this.add(b5b);
            this.add(b6a);
            this.add(b6b);
        }

        b2 = new Button("Range");
        b2.setBackground(Color.white);

        bupdate = new Button("Update");
        bupdate.setBackground(Color.white);
        bupdate.setFont(new Font("SansSerif", Font.PLAIN, state.font12));

        this.add(titlelabel);
        this.add(lab1);

        this.add(lab2);

        this.add(lab4);

        this.add(text1);
        this.add(text2);
        this.add(text4);

        this.add(ulab4);
        this.add(ulab2);
        this.add(ulab1);

        this.add(slider1);
        this.add(slider10);
        this.add(slider2);
        this.add(slider3);
        this.add(slider30);

        this.add(b2);
        this.add(bupdate);

        // Title across the top; paint draws a rule under it at y = s35.
        titlelabel.setBounds(state.s10, state.s10, state.s200 + state.s80, state.s18);

        // Rows run top to bottom by advancing current. Each block places a label and text field,
        // then the coarse and fine scrollbars beneath them.
        int yoffset = state.s40 + offset;
        int spacer = state.s7, standardButt = state.s18, butty = state.s15;
        int current = yoffset;
        lab1.setBounds(state.s20, current - state.s3, state.s147, standardButt);
        text1.setBounds(state.s170, current - state.s3, state.s80, standardButt);
{
// Border panels are added after the control they frame. AWT paints earlier-added children on top,
// so this black panel, one pixel larger on each side, shows only as an outline around text1.
Panel pblack = new Panel();
pblack.setBackground(Color.black);
this.add(pblack);
pblack.setBounds(state.s170 - 1, current - state.s3 - 1, state.s80 + 2,
standardButt + 2);
}
// Unit label sits just past the right edge of the text field, on the same row.
ulab1.setBounds(state.s250 + state.s3, current - state.s3, state.s35,
standardButt);
current = current + standardButt + state.s2;
b2a.setBounds(state.s80, current + state.s2, state.s14, butty);
b2b.setBounds(state.s200 + state.s62, current + state.s2, state.s14, butty);
// On Mac the scrollbar is shifted right by s14 and narrowed by s28 so the < and > buttons can sit
// at its two ends; otherwise it takes the full s196 width.
if (state.IsMac)
slider1.setBounds(state.s80 + state.s14, current + state.s2, state.s196 -
state.s28,
butty);
else
slider1.setBounds(state.s80, current + state.s2, state.s196, butty);
{
// The cyan panel (1-pixel margin) is added before the black one (2-pixel margin), so it is painted
// above it. The scrollbar therefore gets a cyan inner ring inside a black outer ring.
Panel pcyan = new Panel();
pcyan.setBackground(Color.cyan);
this.add(pcyan);
pcyan.setBounds(state.s80 - 1, current + state.s2 - 1, state.s196 + 2,
butty + 2);
}

{
Panel pblack = new Panel();
pblack.setBackground(Color.black);
this.add(pblack);
pblack.setBounds(state.s80 - 2, current + state.s2 - 2, state.s196 + 4,
butty + 4);
}


// Moves down one row for the fine θ scrollbar, which uses the same geometry and frames as the
// coarse one.
current = current + standardButt;
b3a.setBounds(state.s80, current + state.s2, state.s14, butty);
b3b.setBounds(state.s200 + state.s62, current + state.s2, state.s14, butty);
if (state.IsMac)
slider10.setBounds(state.s80 + state.s14, current + state.s2, state.s196 -
state.s28,
butty);
else
slider10.setBounds(state.s80, current + state.s2, state.s196, butty);

{
Panel pcyan = new Panel();
pcyan.setBackground(Color.cyan);
this.add(pcyan);
pcyan.setBounds(state.s80 - 1, current + state.s2 - 1, state.s196 + 2,
butty + 2);
}
{
Panel pblack = new Panel();
pblack.setBackground(Color.black);
this.add(pblack);
pblack.setBounds(state.s80 - 2, current + state.s2 - 2, state.s196 + 4,
butty + 4);
}

// Moves past the fine θ scrollbar, with extra spacing, to start the φ row.
current = current + standardButt + spacer * 2 - state.s4;
lab2.setBounds(state.s20, current - state.s3, state.s147, standardButt);

text2.setBounds(state.s170, current - state.s3, state.s80, standardButt);
{
Panel pblack = new Panel();
pblack.setBackground(Color.black);
this.add(pblack);
pblack.setBounds(state.s170 - 1, current - state.s3 - 1, state.s80 + 2,
standardButt + 2);
}

ulab2.setBounds(state.s250 + state.s3, current - state.s3, state.s35, standardButt);
current = current + standardButt + state.s2;
b4a.setBounds(state.s80, current + state.s2, state.s14, butty);
b4b.setBounds(state.s200 + state.s62, current + state.s2, state.s14, butty);
if (state.IsMac)
slider3.setBounds(state.s80 + state.s14, current + state.s2, state.s196 -
state.s28,
butty);
else
slider3.setBounds(state.s80, current + state.s2, state.s196, butty);

{
Panel pcyan = new Panel();
pcyan.setBackground(Color.cyan);
this.add(pcyan);
pcyan.setBounds(state.s80 - 1, current + state.s2 - 1, state.s196 + 2,
butty + 2);
}
{
Panel pblack = new Panel();
pblack.setBackground(Color.black);
this.add(pblack);
pblack.setBounds(state.s80 - 2, current + state.s2 - 2, state.s196 + 4,
butty + 4);
}

current = current + standardButt;
b5a.setBounds(state.s80, current + state.s2, state.s14, butty);
b5b.setBounds(state.s200 + state.s62, current + state.s2, state.s14, butty);
if (state.IsMac)
slider30.setBounds(state.s80 + state.s14, current + state.s2, state.s196 -
state.s28,
butty);
else
slider30.setBounds(state.s80, current + state.s2, state.s196, butty);

{
Panel pcyan = new Panel();
pcyan.setBackground(Color.cyan);
this.add(pcyan);
pcyan.setBounds(state.s80 - 1, current + state.s2 - 1, state.s196 + 2,
butty + 2);
}
{
Panel pblack = new Panel();
pblack.setBackground(Color.black);
this.add(pblack);
pblack.setBounds(state.s80 - 2, current + state.s2 - 2, state.s196 + 4,
butty + 4);
}

// Same step as before the φ row, now starting the R row, which has only one scrollbar.
current = current + standardButt + spacer * 2 - state.s4;
lab4.setBounds(state.s20, current - state.s3, state.s147, standardButt);

text4.setBounds(state.s170, current - state.s3, state.s80, standardButt);
{
Panel pblack = new Panel();
pblack.setBackground(Color.black);
this.add(pblack);
pblack.setBounds(state.s170 - 1, current - state.s3 - 1, state.s80 + 2,
standardButt + 2);
}

ulab4.setBounds(state.s250 + state.s3, current - state.s3, state.s35, standardButt);
current = current + standardButt + state.s2;
b6a.setBounds(state.s80, current + state.s2, state.s14, butty);
b6b.setBounds(state.s200 + state.s62, current + state.s2, state.s14, butty);
if (state.IsMac)
slider2.setBounds(state.s80 + state.s14, current + state.s2, state.s196 -
state.s28,
butty);
else
slider2.setBounds(state.s80, current + state.s2, state.s196, butty);

{
Panel pcyan = new Panel();
pcyan.setBackground(Color.cyan);
this.add(pcyan);
pcyan.setBounds(state.s80 - 1, current + state.s2 - 1, state.s196 + 2,
butty + 2);
}
{
Panel pblack = new Panel();
pblack.setBackground(Color.black);
this.add(pblack);
pblack.setBounds(state.s80 - 2, current + state.s2 - 2, state.s196 + 4,
butty + 4);
}

// The Range button sits at the left end of the R scrollbar row, with its own black outline.
b2.setBounds(state.s15, current, state.s55, standardButt + state.s2);
b2.setFont(labfont);
{
Panel pblack = new Panel();
pblack.setBackground(Color.black);
this.add(pblack);
pblack.setBounds(state.s15 - 1, current - 1, state.s55 + 2,
standardButt + state.s2 + 2);
}
// current is set to a fixed position rather than advanced, so the Update button's place does not
// depend on the rows above.
current = state.s200 + state.s60;
bupdate.setBounds(state.s35, current + state.s4, state.s200 + state.s25,
standardButt + state.s4);
{
Panel pcyan = new Panel();
pcyan.setBackground(Color.cyan);
this.add(pcyan);
pcyan.setBounds(state.s35 - 1, current + state.s4 - 1, state.s200 + state.s25 + 2,
standardButt + state.s4 + 2);
}
{
Panel pblack = new Panel();
pblack.setBackground(Color.black);
this.add(pblack);
pblack.setBounds(state.s35 - 2, current + state.s4 - 2, state.s200 + state.s25 + 4,
standardButt + state.s4 + 4);
}


        // Listeners are attached only after all initial scrollbar values are set.
        bupdate.addActionListener(this);
        b2a.addActionListener(this);
        b2b.addActionListener(this);
        b3a.addActionListener(this);
        b3b.addActionListener(this);
        b4a.addActionListener(this);
        b4b.addActionListener(this);
        b5a.addActionListener(this);
        b5b.addActionListener(this);
        b6a.addActionListener(this);
        b6b.addActionListener(this);

        slider1.addAdjustmentListener(this);
        slider2.addAdjustmentListener(this);
        slider3.addAdjustmentListener(this);
        slider10.addAdjustmentListener(this);
        slider30.addAdjustmentListener(this);

    }

    /**
     * Paint the area.
     *
     * @param g the specified Graphics window
     */
    public void paint(Graphics g) {
        // Draws a 2-pixel bevel, with darker strips on the bottom and right edges and brighter
        // strips on the top and left, so the panel looks raised.
        g.setColor(bgcolor.darker());
        g.fillRect(0, this.getSize().height - 2, this.getSize().width, 2);
        g.fillRect(this.getSize().width - 2, 0, 2, this.getSize().height);
        g.setColor(bgcolor.brighter());
        g.fillRect(0, 0, 2, this.getSize().height - 1);
        g.fillRect(0, 0, this.getSize().width - 2, 2);

        g.setColor(Color.black);
        g.drawLine(state.s10, state.s35, this.getSize().width - state.s10, state.s35);
        g.setColor(Color.red);
        g.setFont(new Font("SansSerif", Font.BOLD, state.font12));
        // need_update is set by any scrollbar move or arrow press and cleared only by Update, so
        // the prompt shows from the first change until the next Update click.
        if (state.need_update == true) {
            g.setColor(Color.red);
            g.drawString("Click Update to recalculate values", state.s50, state.s50);
        }
        g.setColor(Color.black);
        g.setFont(new Font("Serif", Font.PLAIN, state.font14));

    }

    /**
     * Arrow buttons move one scrollbar by one step and recompute the value themselves, because
     * Scrollbar.setValue does not fire an AdjustmentEvent. Update parses the three fields.
     * state.ignition() and repaint() then follow for every action event, arrow presses included.
     */
    public void actionPerformed(ActionEvent evt) {

        if (evt.getSource() == b2a ) {
            // setValue clamps at the ends, so pressing < at position 0 leaves the position, and
            // therefore the angle, unchanged.
            slider1.setValue(slider1.getValue() - 1);
             state.need_update = true;
            // The value is the coarse part plus the fine part. With range 0..180, slider1 at 45
            // and slider10 at 250, this gives 0 + 180 * 45 / 180 + 250 / 1000.0 = 45.25. The fine
            // part is added after the range mapping, so slider1 at 180 with slider10 at 999 gives
            // 180.999. Typed values are clamped only by Update.
            state.theta_angle = state.theta_minimum
                    + (state.theta_maximum - state.theta_minimum) * slider1.getValue()
                    / ScrollMax1 + slider10.getValue() / (double) ScrollMax3;
            text1.setText("" + MaestroA.rounder(state.theta_angle, 7));
            repaint();
        }
        else if (evt.getSource() == b2b ) {
            slider1.setValue(slider1.getValue() + 1);
            state.need_update = true;
            state.theta_angle = state.theta_minimum
                    + (state.theta_maximum - state.theta_minimum) * slider1.getValue()
                    / ScrollMax1 + slider10.getValue() / (double) ScrollMax3;
            text1.setText("" + MaestroA.rounder(state.theta_angle, 7));
            repaint();
        }
        else if (evt.getSource() == b3a) {
            slider10.setValue(slider10.getValue() - 1);
            state.need_update = true;
            state.theta_angle = state.theta_minimum
                    + (state.theta_maximum - state.theta_minimum) * slider1.getValue()
                    / ScrollMax1 + slider10.getValue() / (double) ScrollMax3;
            text1.setText("" + MaestroA.rounder(state.theta_angle, 7));
            repaint();
        }
        else if (evt.getSource() == b3b) {
            slider10.setValue(slider10.getValue() + 1);
            state.need_update = true;
            state.theta_angle = state.theta_minimum
                    + (state.theta_maximum - state.theta_minimum) * slider1.getValue()
                    / ScrollMax1 + slider10.getValue() / (double) ScrollMax3;
            text1.setText("" + MaestroA.rounder(state.theta_angle, 7));
            repaint();
        }
        else if (evt.getSource() == b4a) {
            slider3.setValue(slider3.getValue() - 1);
            state.need_update = true;
            // φ uses the same sum with ScrollMax2. For example, range 0..360 with slider3 at 90
            // and slider30 at 500 gives 90 + 0.5 = 90.5.
            state.phi_angle = state.phi_minimum
                    + (state.phi_maximum - state.phi_minimum) * slider3.getValue()
                    / ScrollMax2 + slider30.getValue() / (double) ScrollMax3;
            text2.setText("" + MaestroA.rounder(state.phi_angle, 7));
            repaint();
        }
        else if (evt.getSource() == b4b) {
            slider3.setValue(slider3.getValue() + 1);
            state.need_update = true;
            state.phi_angle = state.phi_minimum
                    + (state.phi_maximum - state.phi_minimum) * slider3.getValue()
                    / ScrollMax2 + slider30.getValue() / (double) ScrollMax3;
            text2.setText("" + MaestroA.rounder(state.phi_angle, 7));
            repaint();
        }
        else if (evt.getSource() == b5a) {
            slider30.setValue(slider30.getValue() - 1);
            state.need_update = true;
            state.phi_angle = state.phi_minimum
                    + (state.phi_maximum - state.phi_minimum) * slider3.getValue()
                    / ScrollMax2 + slider30.getValue() / (double) ScrollMax3;
            text2.setText("" + MaestroA.rounder(state.phi_angle, 7));
            repaint();
        }
        else if (evt.getSource() == b5b) {
            slider30.setValue(slider30.getValue() + 1);
            state.need_update = true;
            state.phi_angle = state.phi_minimum
                    + (state.phi_maximum - state.phi_minimum) * slider3.getValue()
                    / ScrollMax2 + slider30.getValue() / (double) ScrollMax3;
            text2.setText("" + MaestroA.rounder(state.phi_angle, 7));
            repaint();
        }
        else if (evt.getSource() == b6a ) {
            slider2.setValue(slider2.getValue() - 1);
            state.need_update = true;
            // R has no fine scrollbar. For example, range 0..20 with slider2 at 2500 gives 0 + 20
            // * 2500 / 10000 = 5.
            state.point_distance = (state.distance_minimum
                    + (state.distance_maximum - state.distance_minimum) * slider2.getValue()
                    / ScrollMax);
            // Unlike the angles, R is shown without rounding.
            text4.setText("" + state.point_distance);
            repaint();
        }
        else if (evt.getSource() == b6b) {
            slider2.setValue(slider2.getValue() + 1);
            state.need_update = true;
            state.point_distance = (state.distance_minimum
                    + (state.distance_maximum - state.distance_minimum) * slider2.getValue()
                    / ScrollMax);
            text4.setText("" + state.point_distance);
            repaint();
        }

        // Update is a separate if after the arrow chain. It clears need_update first, then checks
        // θ, R and φ in that order, each in its own try block, so one unparsable field does not
        // stop the others.
        if (evt.getSource() == bupdate) {
            state.need_update = false;
            try {
                // In range: take the typed value and realign both scrollbars; for example, 45.25
                // in 0..180 sets slider1 to 45 and slider10 to 250.
                if (Double.valueOf(text1.getText()).doubleValue() <= state.theta_maximum
                        && Double.valueOf(text1.getText()).doubleValue() >= state.theta_minimum) {
                    state.theta_angle = Double.valueOf(text1.getText()).doubleValue();
                    slider1.setValue((int) ((ScrollMax1) * (state.theta_angle - state.theta_minimum)
                            / ((state.theta_maximum - state.theta_minimum))));
                    slider10.setValue((int) (ScrollMax3 * ((state.theta_angle - (int) (state.theta_angle)))));
                } else if (Double.valueOf(text1.getText()).doubleValue() > state.theta_maximum) {
                    state.theta_angle = state.theta_maximum;
                    text1.setText("" + state.theta_maximum);
                    slider1.setValue(ScrollMax1);
                    slider10.setValue(0);
                } else if (Double.valueOf(text1.getText()).doubleValue() < state.theta_minimum) {
                    // Below range: pin to the minimum, with both scrollbars at 0, which recompute
                    // to exactly the minimum.
                    state.theta_angle = state.theta_minimum;
                    text1.setText("" + state.theta_minimum);
                    slider1.setValue(0);
                    slider10.setValue(0);
                }
            } catch (NumberFormatException e) {
                // Non-numeric text keeps the angle, and the field shows it again. Text such as
                // "NaN" parses without an exception, fails every comparison, and leaves the angle
                // unchanged.
                text1.setText("" + state.theta_angle);
            }


            try {
                // R follows the θ pattern with a single scrollbar, so only slider2 is realigned or
                // pinned.
                if (Double.valueOf(text4.getText()).doubleValue() <= state.distance_maximum
                        && Double.valueOf(text4.getText()).doubleValue() >= state.distance_minimum) {
                    state.point_distance = Double.valueOf(text4.getText()).doubleValue();
                    slider2.setValue((int) ((ScrollMax) * (state.point_distance - state.distance_minimum)
                            / (state.distance_maximum - state.distance_minimum)));
                } else if (Double.valueOf(text4.getText()).doubleValue() > state.distance_maximum) {
                    state.point_distance = state.distance_maximum;
                    text4.setText("" + state.distance_maximum);
                    slider2.setValue(ScrollMax);
                } else if (Double.valueOf(text4.getText()).doubleValue() < state.distance_minimum) {
                    state.point_distance = state.distance_minimum;
                    text4.setText("" + state.distance_minimum);
                    slider2.setValue(0);
                }
            } catch (NumberFormatException e) {
                // Non-numeric R text is replaced by the current distance.
                text4.setText("" + state.point_distance);
            }


            try {

                if (Double.valueOf(text2.getText()).doubleValue() <= state.phi_maximum
                        && Double.valueOf(text2.getText()).doubleValue() >= state.phi_minimum) {
                    state.phi_angle = Double.valueOf(text2.getText()).doubleValue();
                    slider3.setValue((int) ((ScrollMax2) * (state.phi_angle - state.phi_minimum)
                            / ((state.phi_maximum - state.phi_minimum))));
                    // Same fine-position rule as in the constructor: the fractional part of φ
                    // times 1000.
                    slider30.setValue((int) (ScrollMax3 * ((state.phi_angle - (int) (state.phi_angle)))));
                } else if (Double.valueOf(text2.getText()).doubleValue() > state.phi_maximum) {
                    state.phi_angle = state.phi_maximum;
                    text2.setText("" + state.phi_maximum);
                    slider3.setValue(ScrollMax2);
                    slider30.setValue(0);
                } else if (Double.valueOf(text2.getText()).doubleValue() < state.phi_minimum) {
                    state.phi_angle = state.phi_minimum;
                    text2.setText("" + state.phi_minimum);
                    slider3.setValue(0);
                    slider30.setValue(0);
                }
            } catch (NumberFormatException e) {
                text2.setText("" + state.phi_angle);
            }
        }
            
            // Runs for every action event, not only Update. An arrow press therefore triggers
            // ignition too, yet it leaves need_update set, so the prompt still shows.
            state.ignition();
            repaint();


    }

    /**
     * Dragging a scrollbar updates only the state value and its text field, and sets need_update.
     * Unlike the buttons, it does not call state.ignition(), so recalculation waits for an action
     * event.
     */
    public void adjustmentValueChanged(AdjustmentEvent evt) {
        // slider2 is R; slider1 and slider10 are θ coarse and fine; slider3 and slider30 are φ
        // coarse and fine. Each fine handler reads its coarse partner too, because the value is
        // their sum.
        if (evt.getSource() == slider2) {
            state.need_update = true;
            state.point_distance = (state.distance_minimum
                    + (state.distance_maximum - state.distance_minimum) * slider2.getValue()
                    / ScrollMax);
            text4.setText("" + state.point_distance);
            repaint();
        } else if (evt.getSource() == slider10) {
            state.need_update = true;
            state.theta_angle = state.theta_minimum
                    + (state.theta_maximum - state.theta_minimum) * slider1.getValue()
                    / ScrollMax1 + slider10.getValue() / (double) ScrollMax3;
            text1.setText("" + MaestroA.rounder(state.theta_angle, 7));
            repaint();
        } else if (evt.getSource() == slider30) {
            state.need_update = true;
            state.phi_angle = state.phi_minimum
                    + (state.phi_maximum - state.phi_minimum) * slider3.getValue()
                    / ScrollMax2 + slider30.getValue() / (double) ScrollMax3;
            text2.setText("" + MaestroA.rounder(state.phi_angle, 7));
            repaint();
        } else if (evt.getSource() == slider1) {
            state.need_update = true;
            state.theta_angle = state.theta_minimum
                    + (state.theta_maximum - state.theta_minimum) * slider1.getValue()
                    / ScrollMax1 + slider10.getValue() / (double) ScrollMax3;
            text1.setText("" + MaestroA.rounder(state.theta_angle, 7));
            repaint();
        } else if (evt.getSource() == slider3) {
            state.need_update = true;
            state.phi_angle = state.phi_minimum
                    + (state.phi_maximum - state.phi_minimum) * slider3.getValue()
                    / ScrollMax2 + slider30.getValue() / (double) ScrollMax3;
            text2.setText("" + MaestroA.rounder(state.phi_angle, 7));
            repaint();
        }
    }
/**
 * No item events are handled here; the empty body only satisfies the ItemListener interface.
 */
public void itemStateChanged(ItemEvent evt) {
  }

}
