/*
 * Builds an AWT panel for four array inputs: dipole distance in wavelengths, phase difference in
 * degrees, and two current maxima. Each input has a text field and a scrollbar, and the panel
 * keeps the field, the scrollbar and the matching NewGuide_State value in step. Moving a scrollbar
 * or clicking an arrow button maps the scrollbar position linearly into the state's
 * minimum-to-maximum range, writes the result into the field, sets state.need_update and calls
 * state.ignition(). The Update button goes the other way: it parses each field, clamps it into
 * range, moves the scrollbar to match and clears need_update. All sizes, positions, ranges and
 * starting values are read from the shared state.
 */
import java.awt.Button;
import java.awt.Choice;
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
 * Acts as its own listener for its buttons and scrollbars, and reads and writes the single
 * NewGuide_State passed in directly, so any code sharing that object sees each change without
 * further calls.
 */
public class NewGuideInputPanel3 extends Panel implements ActionListener,AdjustmentListener,ItemListener {
    //@@@variables
    private NewGuide_State state;
    /**
     * Panel and arrow-button colour; paint draws the bevel in its darker and brighter shades.
     */
    private static final Color bgcolor = new Color(236,236,221);
    /**
     * These defaults are replaced in the constructor by fonts sized from state, so the sizes
     * written here never reach the screen.
     */
    private Font labfont =   new Font("SansSerif", Font.PLAIN, 12);
    private Font labfont2 =  new Font("Serif", Font.PLAIN, 12);
    private Font normalfont =  new Font("SansSerif",Font.PLAIN,14);
    private Font labelfont =   new Font("Serif", Font.PLAIN, 14);
    /**
     * Step count of the distance and current scrollbars; position v maps to minimum + (maximum -
     * minimum) * v / ScrollMax, so one step is a ten-thousandth of the range.
     */
    public  int ScrollMax  = 10000;
    /**
     * Step count of the phase scrollbar only; with a 360-degree range each step would be 0.1
     * degree.
     */
    public  int ScrollMax2 = 3600 ;
    /**
     * Top margin for the parameter rows, set from state.s10 in the constructor.
     */
    public  int offset;
    //--- the label
    private Label titlelabel,lab0,lab1,lab2,lab3,lab4,ulab1,ulab2,ulab3,ulab4;
    //--- The input  as textfield
    public TextField text1,text2,text3,text4,text5,text6;
    /**
     * slider1 to slider4 pair with text1 to text4, which is not the on-screen row order.
     */
    public Scrollbar slider1, slider2, slider3, slider4;
    /**
     * b2a/b2b through b5a/b5b are the step-down and step-up buttons for slider1 through slider4;
     * b1, b2 and b3 sit beside the distance, current A and current B scrollbars.
     */
    public Button b1,b2,b3,bupdate,b2a,b2b,b3a,b3b,b4a,b4b,b5a,b5b;
    public Panel ps1, ps2;
    //---
    Choice ch2;
    //@@@constructor
    public NewGuideInputPanel3(NewGuide_State state) {
        // With a null layout, every component is placed by the setBounds calls below and nothing
        // moves when the panel is resized.
        setLayout(null);
        setBackground(bgcolor);
        this.state=state;
        // Font sizes come from state, so text follows the same size fields used for the bounds
        // below.
        labfont =   new Font("SansSerif", Font.PLAIN, state.s12);
        labfont2 =  new Font("Serif", Font.PLAIN, state.s13);
        normalfont =  new Font("SansSerif",Font.PLAIN,state.s14);
        labelfont =   new Font("Serif", Font.PLAIN, state.s14);

//#################### Label Antenna
        Font newfont=new Font("SansSerif",Font.BOLD,state.s16);
        titlelabel=new Label("Set Array Parameters",Label.CENTER);
        titlelabel.setFont(newfont);

        //@@@Choice plot
        lab0=new Label("Plot:", Label.RIGHT); lab0.setFont(new Font("SansSerif", Font.BOLD, state.s12));
        ch2 = new Choice();
        ch2.addItem(" Directivity");
        ch2.addItem(" Radiation Resistance");
        ch2.addItem(" Self Reactance");
        ch2.addItem(" Input Resistance");
        ch2.addItem(" Input Reactance");
        lab1 = new Label("Dipoles Distance  d =  ", Label.RIGHT); lab1.setFont(labelfont);
        lab2  = new Label("Phase Difference  " + '\u03B4' + " =  ", Label.RIGHT); lab2.setFont(labelfont);
        lab3 = new Label("A - Current Max =  ", Label.RIGHT); lab3.setFont(labelfont);
        lab4 = new Label("B - Current Max =  ", Label.RIGHT); lab4.setFont(labelfont);
        // Fields start with the state's values as plain double text; only later slider and arrow
        // changes pass the value through MaestroA.rounder.
        text1 = new TextField(""+state.antenna_distance_lambda,8);         text1.setFont(labfont);
        text2 = new TextField(""+state.antenna_phase_degree,8);            text2.setFont(labfont);
        text3 = new TextField(""+state.currentin,8);                       text3.setFont(labfont);
        text4 = new TextField(""+state.currentin2,8);                      text4.setFont(labfont);
        ulab1 = new Label(" " + '\u03BB', Label.LEFT); ulab1.setFont(labfont);
        ulab2 = new Label(" " + "deg", Label.LEFT); ulab2.setFont(labfont);
        ulab3 = new Label(" [ A ]", Label.LEFT); ulab3.setFont(labfont);
        ulab4 = new Label(" [ A ]", Label.LEFT); ulab4.setFont(labfont);

        // With visible amount 1 and maximum ScrollMax+1, AWT lets the value run from 0 to
        // ScrollMax inclusive, so the two end positions map exactly onto the range ends.
        slider1 = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,ScrollMax+1);
        slider2 = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,ScrollMax2+1);
        slider3 = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,ScrollMax+1);
        slider4 = new Scrollbar(Scrollbar.HORIZONTAL,0,1,0,ScrollMax+1);
        slider1.setBackground(Color.white); slider2.setBackground(Color.white);
        slider3.setBackground(Color.white); slider4.setBackground(Color.white);
        // Inverse of the handlers' mapping, truncated by the int cast. With range 0 to 3 and a
        // distance of 1, 10000/3 = 3333.33 gives position 3333, which maps back to 0.9999. The
        // scrollbar can therefore sit just below the stored value.
        slider1.setValue((int)((ScrollMax *(state.antenna_distance_lambda-state.antenna_distance_minimum))/(state.antenna_distance_maximum-state.antenna_distance_minimum)));
        slider2.setValue((int)((ScrollMax2*(state.antenna_phase_degree-state.antenna_phase_minimum))/(state.antenna_phase_maximum-state.antenna_phase_minimum)));
        slider3.setValue((int)((ScrollMax*(state.currentin-state.currentin_minimum))/(state.currentin_maximum-state.currentin_minimum)));
        slider4.setValue((int)((ScrollMax*(state.currentin2-state.currentin2_minimum))/(state.currentin2_maximum-state.currentin2_minimum)));
        //counter

        b2b=new Button(">"); b2a=new Button("<"); b2b.setBackground(bgcolor); b2a.setBackground(bgcolor);
        b3b=new Button(">"); b3a=new Button("<"); b3b.setBackground(bgcolor); b3a.setBackground(bgcolor);
        b4b=new Button(">"); b4a=new Button("<"); b4b.setBackground(bgcolor); b4a.setBackground(bgcolor);
        b5b=new Button(">"); b5a=new Button("<"); b5b.setBackground(bgcolor); b5a.setBackground(bgcolor);
        // The arrow buttons are added only when state.IsMac. Elsewhere they still get bounds and
        // listeners, but since they are never added they are not shown, and the scrollbars take
        // the full width.
        if (state.IsMac){
            add(b2a); add(b2b); add(b3a); add(b3b);
            add(b4a); add(b4b); add(b5a); add(b5b);
        }

        //range plot

        b1 = new Button("Range");
        b2 = new Button("Range");
        b3 = new Button("Range");
        b1.setFont(labfont);b2.setFont(labfont);b3.setFont(labfont);

        //update text
        bupdate=new Button("Update");bupdate.setFont(new Font("SansSerif",Font.PLAIN,state.font12));


        b1.setBackground(Color.white);b2.setBackground(Color.white);b3.setBackground(Color.white);
        bupdate.setBackground(Color.white);


        // AWT draws components added earlier above later ones. These controls must therefore be
        // added before the border panels created below, which then sit behind them.
        add(titlelabel);                                //title
        add(lab1);                                      //distance
        add(lab2);                                      //phase
        add(lab3);                                      //current A
        add(lab4);                                      //current B
        add(text1); add(text2); add(text3); add(text4); //inputs
        add(ulab1); add(ulab2); add(ulab3); add(ulab4);
        add(slider1); add(slider2); add(slider3); add(slider4); //scroollbars
        add(b1); add(b2); add(b3); //plot range
        add(bupdate);

        offset=state.s10;
        titlelabel.setBounds(state.s10,state.s10,state.s200+state.s80,state.s18);
        lab0.setBounds(state.s58,state.s42,state.s30,state.s20); ch2.setBounds(state.s93,state.s42,state.s150,state.s20);


        // i is the running y position. Each group takes a label row (advance h + s2) and a
        // scrollbar row (advance h + 1.5 * s7). For example, with s7 = 7, (15*7)/10 = 105/10 = 10
        // in integer arithmetic.
        int i=offset+state.s50;
        int h=state.s18;
        int h2=state.s15;
        int h3=state.s18;

        //@@@The antenna parameters
        lab1.setBounds(state.s20,i-state.s3,state.s147,h); text1.setBounds(state.s170,i-state.s3,state.s80,h);
        // A black panel one pixel larger on each side, added after text1, shows only as a
        // one-pixel frame around the field.
        Panel p1=new Panel(); p1.setBackground(Color.black); add(p1); p1.setBounds(state.s170-1,i-state.s3-1,state.s80+2,h+2);
        ulab1.setBounds(state.s250 + state.s3,i-state.s3,state.s35,h);  //distance float
        i+=h+state.s2;

        // The arrow buttons flank the scrollbar; on a Mac the scrollbar is shifted right by s14
        // and shortened by s28 so the buttons fit beside it inside the framed area.
        b2a.setBounds(state.s80,i+state.s2,state.s14,h2); b2b.setBounds(state.s200+state.s62,i+state.s2,state.s14,h2);
        if (state.IsMac) slider1.setBounds(state.s80+state.s14,i+state.s2,state.s196-state.s28,h2);
        else             slider1.setBounds(state.s80,i+state.s2,state.s196,h2);
        // Cyan and black panels, one and two pixels larger than the scrollbar, give it a
        // two-colour frame; pn1 is added first, so it stays above pn and shows as the inner ring.
        Panel pn1=new Panel(); pn1.setBackground(Color.cyan); add(pn1); pn1.setBounds(state.s80-1,i+state.s2-1,state.s196+2,h2+2);
        Panel pn=new Panel(); pn.setBackground(Color.black); add(pn); pn.setBounds(state.s80-2,i+state.s2-2,state.s196+4,h2+4);
        // b1 sits left of the distance scrollbar, on the row below the distance field, with its
        // own one-pixel black frame.
        b1.setBounds(state.s15,i,state.s55,h+state.s2); Panel pt1=new Panel(); pt1.setBackground(Color.black); add(pt1); pt1.setBounds(state.s15-1,i-1,state.s55+2,h+state.s2+2);
        // The next group is current A (text3, slider3), then current B follows the same pattern.
        i+=h+(15*state.s7)/10;
        lab3.setBounds(state.s20,i-state.s3,state.s147,h); text3.setBounds(state.s170,i-state.s3,state.s80,h);
        Panel p2=new Panel(); p2.setBackground(Color.black); add(p2); p2.setBounds(state.s170-1,i-state.s3-1,state.s80+2,h+2);
        ulab3.setBounds(state.s250 + state.s3,i-state.s3,state.s35,h);  //current A float
        i+=h+state.s2;
        b4a.setBounds(state.s80,i+state.s2,state.s14,h2); b4b.setBounds(state.s200+state.s62,i+state.s2,state.s14,h2);
        if (state.IsMac) slider3.setBounds(state.s80+state.s14,i+state.s2,state.s196-state.s28,h2);
        else             slider3.setBounds(state.s80,i+state.s2,state.s196,h2);
        Panel pn3=new Panel(); pn3.setBackground(Color.cyan); add(pn3); pn3.setBounds(state.s80-1,i+state.s2-1,state.s196+2,h2+2);
        Panel pnt3=new Panel(); pnt3.setBackground(Color.black); add(pnt3); pnt3.setBounds(state.s80-2,i+state.s2-2,state.s196+4,h2+4);
        b2.setBounds(state.s15,i,state.s55,h+state.s2); Panel pt2=new Panel(); pt2.setBackground(Color.black); add(pt2); pt2.setBounds(state.s15-1,i-1,state.s55+2,h+state.s2+2);
        i+=h+(15*state.s7)/10;
        lab4.setBounds(state.s20,i-state.s3,state.s147,h); text4.setBounds(state.s170,i-state.s3,state.s80,h);
        Panel p3=new Panel(); p3.setBackground(Color.black); add(p3); p3.setBounds(state.s170-1,i-state.s3-1,state.s80+2,h+2);
        ulab4.setBounds(state.s250 + state.s3,i-state.s3,state.s35,h);  //current B float
        i+=h+state.s2;
        b5a.setBounds(state.s80,i+state.s2,state.s14,h2); b5b.setBounds(state.s200+state.s62,i+state.s2,state.s14,h2);
        if (state.IsMac) slider4.setBounds(state.s80+state.s14,i+state.s2,state.s196-state.s28,h2);
        else             slider4.setBounds(state.s80,i+state.s2,state.s196,h2);
        Panel pn4=new Panel(); pn4.setBackground(Color.cyan); add(pn4); pn4.setBounds(state.s80-1,i+state.s2-1,state.s196+2,h2+2);
        Panel pnt4=new Panel(); pnt4.setBackground(Color.black); add(pnt4); pnt4.setBounds(state.s80-2,i+state.s2-2,state.s196+4,h2+4);
        b3.setBounds(state.s15,i,state.s55,h+state.s2); Panel pt3=new Panel(); pt3.setBackground(Color.black); add(pt3); pt3.setBounds(state.s15-1,i-1,state.s55+2,h+state.s2+2);
        i+=h+(15*state.s7)/10;
        // The phase row comes last on screen even though it uses text2, slider2, b3a and b3b.
        lab2.setBounds(state.s20,i-state.s3,state.s147,h); text2.setBounds(state.s170,i-state.s3,state.s80,h);
        Panel p4=new Panel(); p4.setBackground(Color.black); add(p4); p4.setBounds(state.s170-1,i-state.s3-1,state.s80+2,h+2);
        ulab2.setBounds(state.s250 + state.s3,i-state.s3,state.s35,h);  //phase float
        i+=h+state.s2;
        b3a.setBounds(state.s80,i+state.s2,state.s14,h2); b3b.setBounds(state.s200+state.s62,i+state.s2,state.s14,h2);
        if (state.IsMac) slider2.setBounds(state.s80+state.s14,i+state.s2,state.s196-state.s28,h2);
        else             slider2.setBounds(state.s80,i+state.s2,state.s196,h2);
        Panel pn2=new Panel(); pn2.setBackground(Color.cyan); add(pn2); pn2.setBounds(state.s80-1,i+state.s2-1,state.s196+2,h2+2);
        Panel pnt=new Panel(); pnt.setBackground(Color.black); add(pnt); pnt.setBounds(state.s80-2,i+state.s2-2,state.s196+4,h2+4);
        //@@@UPDATE BOX
        int yup=state.s200+state.s60;
        bupdate.setBounds(state.s35,yup+state.s4,state.s200+state.s25,h3+state.s4);
        Panel pnup=new Panel(); pnup.setBackground(Color.cyan); add(pnup); pnup.setBounds(state.s35-1,yup+state.s4-1,state.s200+state.s25+2,h3+state.s4+2);
        Panel pnup2=new Panel(); pnup2.setBackground(Color.black); add(pnup2); pnup2.setBounds(state.s35-2,yup+state.s4-2,state.s200+state.s25+4,h3+state.s4+4);

        //@@@LISTENERS
        bupdate.addActionListener(this);
        b2a.addActionListener(this); b2b.addActionListener(this);
        b3a.addActionListener(this); b3b.addActionListener(this);
        b4a.addActionListener(this); b4b.addActionListener(this);
        b5a.addActionListener(this); b5b.addActionListener(this);

        slider1.addAdjustmentListener(this);
        slider2.addAdjustmentListener(this);
        slider3.addAdjustmentListener(this);
        slider4.addAdjustmentListener(this);


    }

    /**
     * Draws a 2-pixel bevel (darker bottom and right, brighter top and left), a separator under
     * the title at y = s35, and the update prompt while state.need_update is true. The child
     * components draw over this background.
     */
    public void paint(Graphics g){
        g.setColor(bgcolor.darker());
        g.fillRect(0,getSize().height-2,getSize().width,2);
        g.fillRect(getSize().width-2,0,2,getSize().height);
        g.setColor(bgcolor.brighter());
        g.fillRect(0, 0, 2, getSize().height-1);
        g.fillRect(0, 0, getSize().width-2, 2);
        //===============================================================
        g.setColor(Color.black);
        g.drawLine(state.s10,state.s35,getSize().width-state.s10,state.s35);
        g.setColor(Color.red);
        g.setFont(new Font("SansSerif", Font.BOLD, state.font12));
        // need_update is set by every scrollbar or arrow change and cleared only by Update, so the
        // prompt stays up between the two.
        if (state.need_update) {
            g.setColor(Color.red);
            g.drawString("Click Update to recalculate values",state.s50,state.s50);
        }
    }

    //@@@ ACTION EVENT
    public void actionPerformed(ActionEvent e){
        //button
        if (e.getSource() == b2a){
            // AWT's setValue clamps to the scrollbar range and fires no AdjustmentEvent, so this
            // branch repeats the mapping itself. At position 0, a "<" click leaves the position at
            // 0 and recomputes the minimum.
            slider1.setValue(slider1.getValue()-1);
            state.need_update=true;
            // The mapping runs in double arithmetic: with range 0 to 2 and position 2500, 0 + 2 *
            // 2500 / 10000 = 0.5.
            state.antenna_distance_lambda=state.antenna_distance_minimum+(state.antenna_distance_maximum-state.antenna_distance_minimum)*slider1.getValue()/ScrollMax;
            text1.setText("" + MaestroA.rounder(state.antenna_distance_lambda,7));
            state.ignition();
            this.repaint();
        }
        else if (e.getSource() == b2b){
            slider1.setValue(slider1.getValue()+1);
            state.need_update=true;
            state.antenna_distance_lambda=state.antenna_distance_minimum+(state.antenna_distance_maximum-state.antenna_distance_minimum)*slider1.getValue()/ScrollMax;
            text1.setText("" + MaestroA.rounder(state.antenna_distance_lambda,7));
            state.ignition();
            this.repaint();
        }
        // Each arrow pair has its own if/else chain; a click has one source, so at most one branch
        // in the method runs before the common tail.
        if (e.getSource() == b3a){
            slider2.setValue(slider2.getValue()-1);
            state.need_update=true;
            // Phase divides by ScrollMax2 to match the 3600-step scrollbar.
            state.antenna_phase_degree=state.antenna_phase_minimum+(state.antenna_phase_maximum-state.antenna_phase_minimum)*slider2.getValue()/ScrollMax2;
            text2.setText("" + MaestroA.rounder(state.antenna_phase_degree,7));
            state.ignition();
            this.repaint();
        }
        else if (e.getSource() == b3b){
            slider2.setValue(slider2.getValue()+1);
            state.need_update=true;
            state.antenna_phase_degree=state.antenna_phase_minimum+(state.antenna_phase_maximum-state.antenna_phase_minimum)*slider2.getValue()/ScrollMax2;
            text2.setText("" + MaestroA.rounder(state.antenna_phase_degree,7));
            state.ignition();
            this.repaint();
        }
        if (e.getSource() == b4a){
            slider3.setValue(slider3.getValue()-1);
            state.need_update=true;
            state.currentin=state.currentin_minimum+(state.currentin_maximum-state.currentin_minimum)*slider3.getValue()/ScrollMax;
            text3.setText("" + MaestroA.rounder(state.currentin,7));
            state.ignition();
            this.repaint();
        }
        else if (e.getSource() == b4b){
            slider3.setValue(slider3.getValue()+1);
            state.need_update=true;
            state.currentin=state.currentin_minimum+(state.currentin_maximum-state.currentin_minimum)*slider3.getValue()/ScrollMax;
            text3.setText("" + MaestroA.rounder(state.currentin,7));
            state.ignition();
            this.repaint();
        }
        if (e.getSource() == b5a){
            slider4.setValue(slider4.getValue()-1);
            state.need_update=true;
            state.currentin2=state.currentin2_minimum+(state.currentin2_maximum-state.currentin2_minimum)*slider4.getValue()/ScrollMax;
            text4.setText("" + MaestroA.rounder(state.currentin2,7));
            state.ignition();
            this.repaint();
        }
        else if (e.getSource() == b5b){
            slider4.setValue(slider4.getValue()+1);
            state.need_update=true;
            state.currentin2=state.currentin2_minimum+(state.currentin2_maximum-state.currentin2_minimum)*slider4.getValue()/ScrollMax;
            text4.setText("" + MaestroA.rounder(state.currentin2,7));
            state.ignition();
            this.repaint();
        }
        // Update reads all four fields, not only edited ones, in the order distance, phase,
        // current A, current B. Each try block stands alone, so bad text in one field does not
        // stop the others.
        if (e.getSource() == bupdate) {
            state.need_update=false;
            //----------
            try { if (Double.valueOf(text1.getText()).doubleValue() <= state.antenna_distance_maximum && Double.valueOf(text1.getText()).doubleValue() >= state.antenna_distance_minimum) {
                state.antenna_distance_lambda = Double.valueOf(text1.getText()).doubleValue();
                slider1.setValue((int)((ScrollMax *(state.antenna_distance_lambda-state.antenna_distance_minimum))/(state.antenna_distance_maximum-state.antenna_distance_minimum)));
            } else if (Double.valueOf(text1.getText()).doubleValue() >  state.antenna_distance_maximum) {
                // Above the maximum, the value is clamped to the maximum, the field shows it and
                // the scrollbar is pinned at ScrollMax; below the minimum, the same happens at 0.
                state.antenna_distance_lambda = state.antenna_distance_maximum;
                text1.setText(state.antenna_distance_maximum + "");
                slider1.setValue(ScrollMax);
            } else if (Double.valueOf(text1.getText()).doubleValue() <  state.antenna_distance_minimum) {
                state.antenna_distance_lambda = state.antenna_distance_minimum;
                text1.setText(state.antenna_distance_minimum + "");
                slider1.setValue(0);
            }
            } catch (NumberFormatException ne) {
                // Text that does not parse keeps the value, and the field shows it again.
                // Parsing continues with the next field either way.
                text1.setText(state.antenna_distance_lambda + "");
            }

            //------------
            try { if (Double.valueOf(text2.getText()).doubleValue() <= state.antenna_phase_maximum && Double.valueOf(text2.getText()).doubleValue() >= state.antenna_phase_minimum) {
                state.antenna_phase_degree = Double.valueOf(text2.getText()).doubleValue();
                slider2.setValue((int)((ScrollMax2*(state.antenna_phase_degree-state.antenna_phase_minimum))/(state.antenna_phase_maximum-state.antenna_phase_minimum)));
            } else if (Double.valueOf(text2.getText()).doubleValue() >  state.antenna_phase_maximum) {
                state.antenna_phase_degree = state.antenna_phase_maximum;
                text2.setText(state.antenna_phase_maximum + "");
                slider2.setValue(ScrollMax2);
            } else if (Double.valueOf(text2.getText()).doubleValue() <  state.antenna_phase_minimum) {
                state.antenna_phase_degree = state.antenna_phase_minimum;
                text2.setText(state.antenna_phase_minimum + "");
                slider2.setValue(0);
            }
            } catch (NumberFormatException ne) {
                // As with text1, text that does not parse, such as an empty field, is replaced by
                // the current phase.
                text2.setText(state.antenna_phase_degree + "");
            }
            //------------
            try { if (Double.valueOf(text3.getText()).doubleValue() <= state.currentin_maximum && Double.valueOf(text3.getText()).doubleValue() >= state.currentin_minimum) {
                state.currentin = Double.valueOf(text3.getText()).doubleValue();
                slider3.setValue((int)((ScrollMax*(state.currentin-state.currentin_minimum))/(state.currentin_maximum-state.currentin_minimum)));
            } else if (Double.valueOf(text3.getText()).doubleValue() >  state.currentin_maximum) {
                state.currentin = state.currentin_maximum;
                text3.setText(state.currentin_maximum + "");
                slider3.setValue(ScrollMax);
            } else if (Double.valueOf(text3.getText()).doubleValue() <  state.currentin_minimum) {
                state.currentin = state.currentin_minimum;
                text3.setText(state.currentin_minimum + "");
                slider3.setValue(0);
            }
            } catch (NumberFormatException ne) {
                text3.setText(state.currentin + "");
            }
            //------------
            try { if (Double.valueOf(text4.getText()).doubleValue() <= state.currentin2_maximum && Double.valueOf(text4.getText()).doubleValue() >= state.currentin2_minimum) {
                state.currentin2 = Double.valueOf(text4.getText()).doubleValue();
                slider4.setValue((int)((ScrollMax*(state.currentin2-state.currentin2_minimum))/(state.currentin2_maximum-state.currentin2_minimum)));
            } else if (Double.valueOf(text4.getText()).doubleValue() >  state.currentin2_maximum) {
                state.currentin2 = state.currentin2_maximum;
                text4.setText(state.currentin2_maximum + "");
                slider4.setValue(ScrollMax);
            } else if (Double.valueOf(text4.getText()).doubleValue() <  state.currentin2_minimum) {
                state.currentin2 = state.currentin2_minimum;
                text4.setText(state.currentin2_minimum + "");
                slider4.setValue(0);
            }
            } catch (NumberFormatException ne) {
                text4.setText(state.currentin2 + "");
            }
        }
        // Runs for every action event, Update included, so state.ignition() and a repaint follow
        // each click. After Update this also removes the prompt, since need_update is now false.
        state.ignition();
        this.repaint();
    }

    /**
     * Each scrollbar writes its mapped value into the state, marks the state as needing an update,
     * shows the value in its field after MaestroA.rounder with 7, and calls state.ignition(). The
     * state keeps the value as mapped, not the shown text.
     */
    public void adjustmentValueChanged(AdjustmentEvent e) {
        if (e.getSource() == slider1){
            state.need_update=true;
            state.antenna_distance_lambda=state.antenna_distance_minimum+(state.antenna_distance_maximum-state.antenna_distance_minimum)*slider1.getValue()/ScrollMax;
            text1.setText("" + MaestroA.rounder(state.antenna_distance_lambda,7));
            state.ignition();
            this.repaint();
        }
        else if (e.getSource() == slider2){
            state.need_update=true;
            // Phase uses ScrollMax2: with range 0 to 360 and position 900, 360 * 900 / 3600 = 90
            // degrees.
            state.antenna_phase_degree=state.antenna_phase_minimum+(state.antenna_phase_maximum-state.antenna_phase_minimum)*slider2.getValue()/ScrollMax2;
            text2.setText("" + MaestroA.rounder(state.antenna_phase_degree,7));
            state.ignition();
            this.repaint();
        }
        else if (e.getSource() == slider3){
            state.need_update=true;
            state.currentin=state.currentin_minimum+(state.currentin_maximum-state.currentin_minimum)*slider3.getValue()/ScrollMax;
            text3.setText("" + MaestroA.rounder(state.currentin,7));
            state.ignition();
            this.repaint();
        }
        else if (e.getSource() == slider4){
            state.need_update=true;
            state.currentin2=state.currentin2_minimum+(state.currentin2_maximum-state.currentin2_minimum)*slider4.getValue()/ScrollMax;
            text4.setText("" + MaestroA.rounder(state.currentin2,7));
            state.ignition();
            this.repaint();
        }
    }

    //@@@ ITEM CHANGED
    public void itemStateChanged(ItemEvent e) {
    }

}
