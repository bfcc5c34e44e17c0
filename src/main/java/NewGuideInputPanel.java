/*
 * Builds an AWT input panel, with absolute positioning, that lets the user set two dipole lengths,
 * a frequency, a relative permittivity and a wire radius held in a shared NewGuide_State. The
 * lengths a and a2 and the frequency each pair a text field with a slider spanning ScrollMax steps
 * between that quantity's minimum and maximum in the state. Moving a slider, or clicking its step
 * buttons on Mac, writes the mapped value into the state and the field at once, sets need_update
 * and calls ignition. Typed text reaches the state only when Update is pressed. Update parses and
 * clamps or replaces each field it reads, moves the sliders to match, clears need_update and calls
 * ignition. paint draws a bevelled border, a rule under the title, and a red prompt while
 * need_update is set.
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
 * A null-layout panel that listens to its own controls and keeps its numbers only in the shared
 * state, reading limits from it and writing every accepted change back into it.
 */
public class NewGuideInputPanel extends Panel implements
												ActionListener,
												AdjustmentListener,
												ItemListener {

    /**
     * Shared model holding the values, their limits, the sN pixel sizes, the font sizes, the IsMac
     * flag and need_update; this panel both reads and writes it.
     */
    private NewGuide_State state;
	
	private static final Color bgcolor = new Color(236,236,221);

	private Font labfont, labfont2, normalfont, labelfont;

	   /**
	    * Number of slider steps across each quantity's range: slider value v stands for min + (max
	    * - min) * v / ScrollMax, so 5000 is the midpoint.
	    */
	   public int ScrollMax = 10000;

	   /**
	    * Vertical shift of the first input row; the constructor replaces the initial 20 with the
	    * state's s20.
	    */
	   public int offset  = 20;

	   private Label titlelabel, lab0, lab1, lab3, lab3b, lab3c, lab4;
	   private Label lab6a, lab6b, lab6c,lab2,ulab2,ulab4,ulab3;


	   public TextField text1,text2,text3,text4,text5,text6;

	    public Scrollbar slider1,slider2,slider3,slider5;

	    public Button b1,b2,b3,bupdate,b2a,b2b,b3a,b3b, b4a,b4b;


		public Panel ps1,ps2;

	   Choice ch1,ch2;

		/**
		 * Creates every control, seeds the fields and sliders from the state's current values,
		 * places everything at pixel positions built from the state's sN sizes, and attaches
		 * listeners last.
		 */
		public NewGuideInputPanel(NewGuide_State s) {

			super();
			setLayout(null);
			setBackground(bgcolor);

			state = s;

			offset = s.s20;

		    	labfont = new Font("SansSerif",Font.PLAIN,s.font12);
		    	labfont2 = new Font("Serif",Font.PLAIN,s.font12);
		    	normalfont = new Font("SansSerif",Font.PLAIN,s.font14);
			labelfont = new Font("Serif",Font.PLAIN,s.font14);

	   				titlelabel = new Label("Set Antenna Parameters",Label.CENTER);
	   				titlelabel.setFont(new Font("SansSerif",Font.BOLD,s.font16));
	   	   			lab0 = new Label("Plot:",Label.RIGHT);
	   	   			lab0.setFont(new Font("SansSerif",Font.BOLD,s.font12));
        	 	   	ch2 = new Choice();
            			ch2.addItem(" Directivity");
            			ch2.addItem(" Radiation Resistance");
            			ch2.addItem(" Self Reactance");
            			ch2.addItem(" Input Resistance");
            			ch2.addItem(" Input Reactance");
            			ch2.setFont(new Font("SansSerif",Font.ITALIC,s.font12));
	   				lab1 = new Label("Dipole A - Length =  ",Label.RIGHT);
	   				lab1.setFont(labelfont);
	   				lab2 = new Label("Dipole B - Length =  ",Label.RIGHT);
	   				lab2.setFont(labelfont);
	   				lab3 = new Label("\u03b5",Label.RIGHT);
	   				lab3.setFont(labelfont);
	   				lab3b = new Label("r",Label.LEFT);
	   				lab3b.setFont(labelfont);
	   				lab3.setForeground(Color.black);
	   				lab3b.setForeground(Color.black);
	   				lab3c = new Label("=",Label.LEFT);
	   				lab3c.setFont(labelfont);
	   				lab3c.setForeground(Color.black);
	   				lab4 = new Label("Frequency =  ",Label.RIGHT);
	   				lab4.setFont(labelfont);
	   					lab6a = new Label("Wire",Label.CENTER);
	   					lab6a.setFont(labfont2);
	   					lab6b = new Label("Radius",Label.CENTER);
	   					lab6b.setFont(labfont2);
	   					lab6c = new Label(" = ",Label.RIGHT);
	   					lab6c.setFont(labelfont);
	   				// Fields are filled by string concatenation, so they show Java's default
	   				// double formatting rather than rounded values.
	   				text1= new TextField(""+s.a,8);
	   				text2 = new TextField(""+s.a2,8);
	   				text3 = new TextField(""+s.epsilon_r,8);
	   				text4 = new TextField(""+s.frequency,8);
	   				text5 = new TextField(""+s.antenna_distance_lambda,8);
		 	  			text6 = new TextField(""+s.wire_radius,8);

					text1.setFont(new Font("SansSerif",Font.PLAIN,s.font12));
					text2.setFont(new Font("SansSerif",Font.PLAIN,s.font12));
		 	  			text3.setFont(new Font("SansSerif",Font.PLAIN,s.font12));
		 	  			text4.setFont(new Font("SansSerif",Font.PLAIN,s.font12));
		 	  			text5.setFont(new Font("SansSerif",Font.PLAIN,s.font12));
		 	  			text6.setFont(new Font("SansSerif",Font.PLAIN,s.font12));

	   				ulab4=new Label(" [Hz]",Label.LEFT);
	   				ulab2=new Label(" \u03bb",Label.LEFT);
	   				ulab3=new Label(" \u03bb",Label.LEFT);
	   				ulab4.setFont(new Font("SansSerif",Font.PLAIN,s.font12));
					ulab2.setFont(new Font("SansSerif",Font.PLAIN,s.font12));
	 	  				ulab3.setFont(new Font("SansSerif",Font.PLAIN,s.font12));

	   				// With visible amount 1 and maximum ScrollMax+1, the highest value an AWT
	   				// Scrollbar can take is maximum minus visible amount, 10001 - 1 = 10000, so
	   				// the thumb covers exactly 0..ScrollMax.
	   				slider1 = new Scrollbar(Scrollbar.HORIZONTAL, 0,1, 0, ScrollMax+1);
	   				slider2 = new Scrollbar(Scrollbar.HORIZONTAL, 0,1, 0, ScrollMax+1);
	   				slider3 = new Scrollbar(Scrollbar.HORIZONTAL, 0,1, 0, ScrollMax+1);

	   				slider1.setBackground(Color.white);
	   				slider2.setBackground(Color.white);

	   				slider3.setBackground(Color.white);

	   				// Value-to-step mapping, truncated by the int cast: with limits 0 and 1 and a
	   				// = 0.12345, the slider gets 1234.
	   				slider1.setValue((int)((s.a-s.a_minimum)*ScrollMax/(s.a_maximum-s.a_minimum)));
	   				slider2.setValue((int)((s.frequency-s.frequency_minimum)*ScrollMax/(s.frequency_maximum-s.frequency_minimum)));
	   				slider3.setValue((int)((s.a2-s.a2_minimum)*ScrollMax/(s.a2_maximum-s.a2_minimum)));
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
	   				// The step buttons are added only on Mac; on other systems they are still
	   				// created, given bounds and listened to, but never placed in the panel.
	   				if ( s.IsMac ) {
	   					add(b2a);
		   				add(b2b);
		   				add(b3a);
		   				add(b3b);
						add(b4a);
						add(b4b);
			   		}
	   				b1 = new Button("Range");
		 	  			b2 = new Button("Range");
		 	  			b3 = new Button("Range");
		   				b1.setBackground(Color.white);
		 	  			b2.setBackground(Color.white);

					b3.setBackground(Color.white);
	   				b1.setFont(new Font("SansSerif",Font.PLAIN,s.font12));
	   				b2.setFont(new Font("SansSerif",Font.PLAIN,s.font12));
	   				b3.setFont(new Font("SansSerif",Font.PLAIN,s.font12));

	   				bupdate = new Button("Update");
	   				bupdate.setFont(new Font("SansSerif",Font.PLAIN,s.font12));
	   				bupdate.setBackground(Color.white);


	   				add(titlelabel);

					add(lab1);
					add(lab2);
					add(lab3);
					add(lab3b);
					add(lab3c);
					add(lab4);
					add(lab6a);
					add(lab6b);
					add(lab6c);

					add(text1);
			 	  		add(text2);
		 	  			add(text3);
		 	  			add(text4);
						add(text6);

					add(ulab4);
					add(ulab2);
					add(ulab3);

					add(slider1);
					add(slider2);
					add(slider3);

					add(b1);
					add(b2);
					add(b3);
					add(bupdate);

					titlelabel.setBounds(s.s10,s.s10,s.s200+s.s80,s.s18);
					lab0.setBounds(s.s58,s.s42,s.s30,s.s20);
		    		   	ch2.setBounds(s.s93,s.s42,s.s150,s.s20);

		    		// Each block is a field row at y - s3, then a slider row s18 + s2 lower, then
		    		// y advances by yinc; if every sN equalled N, the three blocks would start at
		    		// 70, 122 and 174.
		    		int y = s.s50+offset;
					int yinc = s.s18+2*s.s7;
					lab1.setBounds(s.s20,y-s.s3,s.s147,s.s18);
					text1.setBounds(s.s170,y-s.s3,s.s80,s.s18);
					// AWT draws earlier-added children over later ones, so this black panel, added
					// after the text field and one pixel larger on each side, shows only as a
					// one-pixel frame around it; the same layering frames the other controls.
					Panel rect1 = new Panel();
		   			rect1.setBackground(Color.black);
		   			add(rect1);
		   			rect1.setBounds(s.s170-1,y-s.s3-1,s.s80+2,s.s18+2);
					ulab3.setBounds(s.s250+s.s2,y-s.s3,s.s35,s.s18);

					  y=y+s.s18+s.s2;
					b2a.setBounds(s.s80,y+s.s2,s.s14,s.s15);
					b2b.setBounds(s.s200+s.s62,y+s.s2,s.s14,s.s15);
					// On Mac the slider is shifted right by s14 and narrowed by s28, so it ends at
					// s80 + s196 - s14, where b2b starts (262 with unit sizes), leaving room for
					// both buttons.
					if ( s.IsMac ) slider1.setBounds(s.s80+s.s14,y+s.s2,s.s196-s.s28,s.s15);
					else slider1.setBounds(s.s80,y+s.s2,s.s196,s.s15);
	   				// The cyan panel is added before the black one, so it lies above it: the
	   				// slider gets a one-pixel cyan border inside a one-pixel black one.
	   				Panel rect2 = new Panel();
	   				rect2.setBackground(Color.cyan);
	   				add(rect2);
	   				rect2.setBounds(s.s80-1,y+s.s2-1,s.s196+2,s.s15+2);
	   				Panel rect5 = new Panel();
	   				rect5.setBackground(Color.black);
	   				add(rect5);
	   				rect5.setBounds(s.s80-2,y+s.s2-2,s.s196+4,s.s15+4);
					b1.setBounds(s.s15,y,s.s55,s.s18+s.s2);
	   				Panel rect3 = new Panel();
	   				rect3.setBackground(Color.black);
	   				add(rect3);
	   				rect3.setBounds(s.s15-1,y-1,s.s55+2,s.s18+s.s2+2);
	   				y+=yinc;
					lab2.setBounds(s.s20,y-s.s3,s.s147,s.s18);
					text2.setBounds(s.s170,y-s.s3,s.s80,s.s18);
	   				Panel rect6 = new Panel();
	   				rect6.setBackground(Color.black);
	   				add(rect6);
	   				rect6.setBounds(s.s170-1,y-s.s3-1,s.s80+2,s.s18+2);
					ulab2.setBounds(s.s250+s.s2,y-s.s3,s.s35,s.s18);
					 y=y+s.s18+s.s2;
					b4a.setBounds(s.s80,y+s.s2,s.s14,s.s15);
					b4b.setBounds(s.s200+s.s62,y+s.s2,s.s14,s.s15);
					if ( s.IsMac ) slider3.setBounds(s.s80+s.s14,y+s.s2,s.s196-s.s28,s.s15);
					else slider3.setBounds(s.s80,y+s.s2,s.s196,s.s15);
		   			Panel rect22 = new Panel();
		   			rect22.setBackground(Color.cyan);
		   			add(rect22);
		   			rect22.setBounds(s.s80-1,y+s.s2-1,s.s196+2,s.s15+2);
		   			Panel rect55 = new Panel();
		   			rect55.setBackground(Color.black);
		   			add(rect55);
		   			rect55.setBounds(s.s80-2,y+s.s2-2,s.s196+4,s.s15+4);
					b3.setBounds(s.s15,y,s.s55,s.s18+s.s2);
	   				Panel rect33 = new Panel();
		   			rect33.setBackground(Color.black);
		   			add(rect33);
		   			rect33.setBounds(s.s15-1,y-1,s.s55+2,s.s18+s.s2+2);
					y+=yinc;
					lab4.setBounds(s.s20,y-s.s3,s.s147,s.s18);
					text4.setBounds(s.s170,y-s.s3,s.s80,s.s18);
	   				Panel rect88 = new Panel();
	   				rect88.setBackground(Color.black);
	   				add(rect88);
	   				rect88.setBounds(s.s170-1,y-s.s3-1,s.s80+2,s.s18+2);
					ulab4.setBounds(s.s250+s.s2,y-s.s3,s.s40,s.s18);
					  y=y+s.s18+s.s2;
					b3a.setBounds(s.s80,y+s.s2,s.s14,s.s15);
					b3b.setBounds(s.s200+s.s62,y+s.s2,s.s14,s.s15);
					if ( s.IsMac ) slider2.setBounds(s.s80+s.s14,y+s.s2,s.s196-s.s28,s.s15);
					else slider2.setBounds(s.s80,y+s.s2,s.s196,s.s15);
	   				Panel rect4 = new Panel();
	   				rect4.setBackground(Color.cyan);
	   				add(rect4);
	   				rect4.setBounds(s.s80-1,y+s.s2-1,s.s196+2,s.s15+2);
	   				Panel rect44 = new Panel();
	   				rect44.setBackground(Color.black);
	   				add(rect44);
	   				rect44.setBounds(s.s80-2,y+s.s2-2,s.s196+4,s.s15+4);
	   				b2.setBounds(s.s15,y,s.s55,s.s18+s.s2);
	   				Panel rect22a = new Panel();
	   				rect22a.setBackground(Color.black);
	   				add(rect22a);
	   				rect22a.setBounds(s.s15-1,y-1,s.s55+2,s.s18+s.s2+2);
	   				y+=yinc;
					// Permittivity row: the field sits at x = s80, after the epsilon, a lowered r,
					// and = labels.
					text3.setBounds(s.s80,y,s.s80,s.s18);
	   				Panel rect22b = new Panel();
	   				rect22b.setBackground(Color.black);
	   				add(rect22b);
	   				rect22b.setBounds(s.s80-1,y-1,s.s80+2,s.s18+2);
					lab3.setBounds(s.s25,y,s.s25,s.s18);
					lab3b.setBounds(s.s52,y+s.s6,s.s10,s.s18);
					lab3c.setBounds(s.s65,y,s.s10,s.s18);
					// The Update button uses a fixed height instead of following y, so rows added
					// above do not push it down.
					y = s.s200+s.s60;
					bupdate.setBounds(s.s35,y+s.s4,(s.s200+s.s25),s.s18+s.s4);
					bupdate.setFont(labfont);
		   			Panel rect10 = new Panel();
	   					rect10.setBackground(Color.cyan);
	   					add(rect10);
	   					rect10.setBounds(s.s35-1,y+s.s4-1,(s.s200+s.s25)+2,s.s18+s.s4+2);
		   			Panel rect100 = new Panel();
	   					rect100.setBackground(Color.black);
	   					add(rect100);
	   					rect100.setBounds(s.s35-2,y+s.s4-2,(s.s200+s.s25)+4,s.s18+s.s4+4);

		    	// Update and the six step buttons go to actionPerformed, the three sliders to
		    	// adjustmentValueChanged; typing in a field alone changes nothing in the state.
		    	bupdate.addActionListener(this);

			b2a.addActionListener(this);
		    	b2b.addActionListener(this);
				b3a.addActionListener(this);
				b3b.addActionListener(this);
				b4a.addActionListener(this);
				b4b.addActionListener(this);

			slider1.addAdjustmentListener(this);
			slider2.addAdjustmentListener(this);
			slider3.addAdjustmentListener(this);
	  	  }


	/**
	 * Draws over the background: a two-pixel bevel, a rule under the title and, while need_update
	 * is set, a red prompt; the handlers call repaint after changing need_update so the prompt
	 * follows it.
	 */
	public void paint(Graphics g) {

		// this draws the bevelled edge around the panel
		g.setColor(bgcolor.darker());
		// Bottom and right strips take the darker shade and top and left the brighter one, so the
		// panel looks raised.
		g.fillRect(0,getSize().height-2,getSize().width,2);
		g.fillRect(getSize().width-2,0,2,getSize().height);
		g.setColor(bgcolor.brighter());
		g.fillRect(0,0,2,getSize().height-1);
		g.fillRect(0,0,getSize().width-2,2);

		g.setColor(Color.black);

		// Rule across the panel at height s35, inset s10 from each side, beneath the title.
		g.drawLine(state.s10,state.s35,getSize().width-state.s10,state.s35);

			g.setColor(Color.red);
		  	g.setFont(new Font("SansSerif",Font.PLAIN,state.font12));

		  	g.setColor(Color.black);
		  	g.setFont(new Font("SansSerif",Font.BOLD,state.font12));
		  	// The prompt is drawn at (s50, s50) in bold, above the first input row.
		  	if (state.need_update)
		  	{
				  	g.setColor(Color.red);
			  	g.drawString("Click Update to recalculate values",state.s50,state.s50);
		  	}
		}


    	/**
    	 * A step click moves its slider by one step, that is (max - min) / 10000 of the range, and
    	 * pushes the new value into the state and the field at once; Update instead pulls all
    	 * typed values in.
    	 */
    	public void actionPerformed(ActionEvent e) {

    		
        	if (e.getSource()==b2a)
        	{
        		// Scrollbar.setValue clamps to 0..ScrollMax, so stepping past an end stays there,
        		// and it fires no AdjustmentEvent, so the state must be updated here rather than
        		// left to adjustmentValueChanged.
        		slider1.setValue(slider1.getValue()-1);
	   			state.need_update=true;
        		// Step-to-value mapping: with limits 0 and 1 and slider 1234, this gives 0.1234,
        		// so a slider round trip keeps only 1/ScrollMax resolution.
        		state.a = state.a_minimum+(state.a_maximum-state.a_minimum)*slider1.getValue()/ScrollMax;
				text1.setText(""+MaestroA.rounder(state.a,7));
				

				state.ignition();
				repaint();
        	}
        	else if (e.getSource()==b2b)
        	{
        		slider1.setValue(slider1.getValue()+1);
	   			state.need_update=true;
        		state.a = state.a_minimum+(state.a_maximum-state.a_minimum)*slider1.getValue()/ScrollMax;
				text1.setText(""+MaestroA.rounder(state.a,7));
				

				state.ignition();
				repaint();
        	}
        	else if (e.getSource()==b3a)
        	{
        		slider2.setValue(slider2.getValue()-1);
	   			state.need_update=true;
        		// Frequency goes into its field unrounded, unlike the two lengths.
        		state.frequency = state.frequency_minimum+(state.frequency_maximum-state.frequency_minimum)*slider2.getValue()/ScrollMax;
				text4.setText(""+state.frequency);
				

				state.ignition();
				repaint();
        	}
        	else if (e.getSource()==b3b)
        	{
        		slider2.setValue(slider2.getValue()+1);
	   			state.need_update=true;
        		state.frequency = state.frequency_minimum+(state.frequency_maximum-state.frequency_minimum)*slider2.getValue()/ScrollMax;
				text4.setText(""+state.frequency);
				

				state.ignition();
				repaint();
        	}
        	else if (e.getSource()==b4a)
        	{
        		slider3.setValue(slider3.getValue()-1);
	   			state.need_update=true;
	   			state.a2 = state.a2_minimum+(state.a2_maximum-state.a2_minimum)*slider3.getValue()/ScrollMax;
        		text2.setText(""+MaestroA.rounder(state.a2,7));
	   			state.ignition();
	   			repaint();
        	}
        	else if (e.getSource()==b4b)
        	{
        		slider3.setValue(slider3.getValue()+1);
	   			state.need_update=true;
	   			state.a2 = state.a2_minimum+(state.a2_maximum-state.a2_minimum)*slider3.getValue()/ScrollMax;
        		text2.setText(""+MaestroA.rounder(state.a2,7));
	   			state.ignition();
	   			repaint();
        	}


       		// A separate if, outside the chain above; each field below is parsed in its own try
       		// block, so a bad entry in one still lets the others be applied.
       		if (e.getSource()==bupdate)
       		{


        			// Cleared before parsing, so the red prompt goes away even when some entries
        			// get corrected.
        			state.need_update = false;
            	try
            	{
            		// Within limits the typed value is taken and the slider moved to its step;
            		// outside them it is clamped to the nearer limit, the field rewritten, and the
            		// slider sent to ScrollMax or 0. With limits 0.1 and 2, typing 3 gives a = 2
            		// and slider 10000. Text such as NaN fails all three tests, so a, the field
            		// and the slider stay as they were.
            		if ((Double.valueOf(text1.getText()).doubleValue()<=state.a_maximum)&&(Double.valueOf(text1.getText()).doubleValue()>=state.a_minimum))
					{
						state.a = Double.valueOf(text1.getText()).doubleValue();
						slider1.setValue((int)(ScrollMax*(state.a-state.a_minimum)/(state.a_maximum-state.a_minimum)));
					}
            			else if (Double.valueOf(text1.getText()).doubleValue()>state.a_maximum)
            			{
            				state.a = state.a_maximum;
            				text1.setText(""+state.a_maximum);
	   						slider1.setValue(ScrollMax);
	   					}
	    					else if (Double.valueOf(text1.getText()).doubleValue()<state.a_minimum)
	    					{
	    						state.a = state.a_minimum;
	    						text1.setText(""+state.a_minimum);
	   							slider1.setValue(0);
	    					}
           		}
           		catch (NumberFormatException nfe)
           		{
           			// Unparseable text keeps a, and the field shows it again.
           			text1.setText(""+state.a);
           		}
            	try
            	{

            		// Relative permittivity has a floor of 1.0. Smaller entries are replaced by
            		// 1.0 and the field shows the replacement. Unparseable text also gives 1.0,
            		// shown in the field.
            		if (Double.valueOf(text3.getText()).doubleValue()>=1.0)
						state.epsilon_r = Double.valueOf(text3.getText()).doubleValue();
	    				else
	    				{
	    					state.epsilon_r = 1.0;
	    					text3.setText(""+state.epsilon_r);
	  					}

       				}
       				catch (NumberFormatException nfe)
       				{
       					state.epsilon_r = 1.0;
       					text3.setText(""+state.epsilon_r);
       				}
            	try
            	{

            		// Zero or more is accepted as typed; a negative entry becomes 1e-5, shown in
            		// the field. Unparseable text also gives 1e-5 but leaves the field as typed,
            		// and NaN passes neither test and leaves wire_radius unchanged.
            		if (Double.valueOf(text6.getText()).doubleValue()>=0)
						state.wire_radius = Double.valueOf(text6.getText()).doubleValue();
	    				else if (Double.valueOf(text6.getText()).doubleValue()<0)
	    				{
	    					state.wire_radius = 1.e-5;
	    					text6.setText(""+state.wire_radius);
	   					}

       			}
       			catch (NumberFormatException nfe)
       			{
       				state.wire_radius = 1.e-5;
       			}
            	try
            	{
            		// Same accept-or-clamp rule as for a, against the frequency limits and
            		// slider2; unparseable text puts the current frequency back in the field.
            		if ((Double.valueOf(text4.getText()).doubleValue()<=state.frequency_maximum)&&(Double.valueOf(text4.getText()).doubleValue()>=state.frequency_minimum))
					{
						state.frequency = Double.valueOf(text4.getText()).doubleValue();
						slider2.setValue((int)(ScrollMax*(state.frequency-state.frequency_minimum)/(state.frequency_maximum-state.frequency_minimum)));
					}
						else if (Double.valueOf(text4.getText()).doubleValue()>state.frequency_maximum)
						{
							state.frequency = state.frequency_maximum;
							text4.setText(""+state.frequency_maximum);
	   						slider2.setValue(ScrollMax);
	   					}
							
	    					else if (Double.valueOf(text4.getText()).doubleValue()<state.frequency_minimum)
	    					{
	    						state.frequency = state.frequency_minimum;
	    						text4.setText(""+state.frequency_minimum);
	   							slider2.setValue(0);
	    					}
           		}
           		catch (NumberFormatException nfe)
           		{
           			text4.setText(""+state.frequency);
           		}
            	try
            	{
            		// Same rule again for a2 with slider3, the last field read before ignition.
            		if ((Double.valueOf(text2.getText()).doubleValue()<=state.a2_maximum)&&(Double.valueOf(text2.getText()).doubleValue()>=state.a2_minimum))
					{
						state.a2 = Double.valueOf(text2.getText()).doubleValue();
						slider3.setValue((int)(ScrollMax*(state.a2-state.a2_minimum)/(state.a2_maximum-state.a2_minimum)));
					}
            			else if (Double.valueOf(text2.getText()).doubleValue()>state.a2_maximum)
            			{
            				state.a2 = state.a2_maximum;
            				text2.setText(""+state.a2_maximum);
	   						slider3.setValue(ScrollMax);
	   					}
	    					else if (Double.valueOf(text2.getText()).doubleValue()<state.a2_minimum)
	    					{
	    						state.a2 = state.a2_minimum;
	    						text2.setText(""+state.a2_minimum);
	   							slider3.setValue(0);
	    					}
           		}
           		catch (NumberFormatException nfe)
           		{
           			text2.setText(""+state.a2);

           		}
		}
		// Runs after every action event, Update and the step buttons alike, so the state is
		// recomputed and the panel repainted once this handler is done.
		state.ignition();
		repaint();
		
	}


	 /**
	  * Handles drags and clicks on the three sliders with the same step-to-value mapping as the
	  * step buttons; each change flags need_update so the prompt asks for Update, then hands off
	  * to ignition.
	  */
	 public void adjustmentValueChanged(AdjustmentEvent e)
	 {

	   	if ( e.getSource() == slider2)
	   	{
	   		state.need_update=true;
        	// With limits of 1e6 and 1e9 and the slider at 5000, frequency = 1e6 + 999e6 * 5000 /
        	// 10000 = 500.5e6.
        	state.frequency = state.frequency_minimum+(state.frequency_maximum-state.frequency_minimum)*slider2.getValue()/ScrollMax;
			text4.setText(""+state.frequency);
			

			state.ignition();
			repaint();
			

		}
		else if ( e.getSource() == slider1)
		{
	   			state.need_update=true;
        		state.a = state.a_minimum+(state.a_maximum-state.a_minimum)*slider1.getValue()/ScrollMax;
				text1.setText(""+MaestroA.rounder(state.a,7));
				

				state.ignition();
				repaint();
				
		}
		else if (e.getSource() == slider3)
		{
	   			state.need_update=true;
	   			state.a2 = state.a2_minimum+(state.a2_maximum-state.a2_minimum)*slider3.getValue()/ScrollMax;
        		text2.setText(""+MaestroA.rounder(state.a2,7));
		
				state.ignition();
				repaint();
		}

	   }

		/**
		 * Empty body: item events reaching this panel change nothing.
		 */
		public void itemStateChanged(ItemEvent ie) {
		}

}
