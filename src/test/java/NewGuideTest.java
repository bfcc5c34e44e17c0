/*
 * Builds the whole program as NewGuide wires it, without showing the window, and drives its panels
 * through dispatched button and slider events. Each test then checks the shared state's fields,
 * the panel texts and slider positions, or the strings that a canvas draws. JUnit makes a new
 * instance for each test, so every test starts from the state's defaults.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.atLeast;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Graphics2D;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

/** The panels and canvases joined to one state as NewGuide joins them, driven by their own events. */
class NewGuideTest {

    final NewGuide app = new NewGuide();
    final NewGuide_State state = app.state;

    /**
     * dispatchEvent hands the event straight to the button's listeners on this thread, so the
     * effects can be asserted on the next line.
     */
    static void click(Button button) {
        button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel()));
    }

    /**
     * The position is set before the event is sent, so a listener that reads the slider sees the
     * same value that the event carries.
     */
    static void slide(Scrollbar slider, int value) {
        slider.setValue(value);
        slider.dispatchEvent(new AdjustmentEvent(slider, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
                AdjustmentEvent.TRACK, value));
    }

    /** The strings that a canvas draws when painted into an image. */
    static List<String> rows(Canvas canvas) {
        BufferedImage image = new BufferedImage(450, 480, BufferedImage.TYPE_INT_RGB);
        // The mock forwards every call to a real image's graphics, so font metrics and image
        // drawing still work while each drawString call is recorded.
        Graphics2D g = mock(Graphics2D.class, delegatesTo(image.createGraphics()));
        canvas.paint(g);
        ArgumentCaptor<String> text = ArgumentCaptor.forClass(String.class);
        // atLeast(0) lets the check pass when nothing was drawn, and the captor then holds every
        // string in drawing order.
        verify(g, atLeast(0)).drawString(text.capture(), anyInt(), anyInt());
        return text.getAllValues();
    }

    @Test
    void antennaUpdateTakesTypedValuesAndRecomputesCurrents() {
        NewGuideInputPanel panel = app.antennaPanel;
        panel.text1.setText("0.75");
        panel.text2.setText("1.0");
        panel.text4.setText("1.5e8");
        panel.text3.setText("4");
        click(panel.bupdate);

        assertEquals(0.75, state.a);
        assertEquals(1.0, state.a2);
        assertEquals(1.5e8, state.frequency);
        assertEquals(4.0, state.epsilon_r);
        // The slider steps by 0.0002 from the minimum 0.1, so 0.75 gives (0.75 - 0.1) / 0.0002 =
        // 3250.
        assertEquals(3250, panel.slider1.getValue());
        assertEquals(2.99792458e8 / 3e8, state.wavelength, 1e-12);
        assertEquals(0.75 * state.wavelength, state.DipoleLength_meters, 1e-12);
        // Section 0 is centred at (0.5 / 7 - 0.5) = -0.428571 of the length, and 0.75 times that
        // is -0.32143 wavelengths.
        assertEquals("-0.32143", "" + MaestroA.rounder(state.zLambda[0], 5));
        // sin(2 pi (0.375 - 0.321429)) = sin(0.33660) = 0.330279; for dipole B, sin(2 pi (0.5 -
        // 0.428571)) gives 0.433884.
        assertEquals("0.330279 \u22200.0\u00B0", state.currentLarge[0].toString(1, 6));
        assertEquals("0.433884 \u22200.0\u00B0", state.currentLarge2[0].toString(1, 6));
    }

    @Test
    void antennaUpdateClampsOutOfRangeInput() {
        NewGuideInputPanel panel = app.antennaPanel;
        panel.text1.setText("5");
        panel.text2.setText("0.01");
        panel.text4.setText("1e12");
        panel.text3.setText("0.5");
        click(panel.bupdate);

        // Values outside their ranges are set to the nearest bound, and the text field and slider
        // are moved with the value.
        assertEquals(2.1, state.a);
        assertEquals("2.1", panel.text1.getText());
        assertEquals(10000, panel.slider1.getValue());
        assertEquals(0.1, state.a2);
        assertEquals(0, panel.slider3.getValue());
        assertEquals(3e9, state.frequency);
        assertEquals(10000, panel.slider2.getValue());
        assertEquals(1.0, state.epsilon_r);
        assertEquals("1.0", panel.text3.getText());
    }

    @Test
    void antennaSliderSetsValueWhileCurrentsWaitForUpdate() {
        NewGuideInputPanel panel = app.antennaPanel;
        String before = state.currentLarge[0].toString(1, 6);
        // Position 5000 is 0.1 + 5000 * 0.0002 = 1.1.
        slide(panel.slider1, 5000);

        assertEquals(1.1, state.a, 1e-12);
        assertEquals("1.1", panel.text1.getText());
        assertTrue(state.need_update);
        assertEquals(before, state.currentLarge[0].toString(1, 6));

        click(panel.bupdate);
        assertFalse(state.need_update);
        assertNotEquals(before, state.currentLarge[0].toString(1, 6));
    }

    @Test
    void antennaStepButtonMovesSliderOneStep() {
        NewGuideInputPanel panel = app.antennaPanel;
        int position = panel.slider1.getValue();
        click(panel.b2b);

        assertEquals(position + 1, panel.slider1.getValue());
        assertEquals(0.5002, state.a, 1e-12);
        assertEquals("0.5002", panel.text1.getText());
        assertTrue(state.need_update);
    }

    @Test
    void scanUpdateTakesAnglesAndDistanceAndSlidersGiveTheta() {
        NewGuideInputPanel2 panel = app.scanPanel;
        panel.text1.setText("45.25");
        panel.text2.setText("400");
        panel.text4.setText("0.5");
        click(panel.bupdate);

        assertEquals(45.25, state.theta_angle);
        // The whole degrees go to slider1 and the fraction in thousandths to slider10, so 45.25
        // gives 45 and 250.
        assertEquals(45, panel.slider1.getValue());
        assertEquals(250, panel.slider10.getValue());
        assertEquals(360.0, state.phi_angle);
        assertEquals(360, panel.slider3.getValue());
        assertEquals(1.0, state.point_distance);
        assertEquals(0, panel.slider2.getValue());

        // This moves slider1 without an event, and the slider10 event then combines both sliders
        // into 30.5.
        panel.slider1.setValue(30);
        slide(panel.slider10, 500);
        assertEquals(30.5, state.theta_angle, 1e-12);
        assertEquals("30.5", panel.text1.getText());
        assertTrue(state.need_update);

        // Text that is not a number leaves the previous value in place and writes it back into the
        // field.
        panel.text2.setText("east");
        click(panel.bupdate);
        assertEquals(360.0, state.phi_angle);
        assertEquals("360.0", panel.text2.getText());
    }

    @Test
    void arrayPhaseTurnsDipoleBAndCurrentMaxScales() {
        NewGuideInputPanel3 panel = app.arrayPanel;
        panel.text2.setText("90");
        panel.text3.setText("0.002");
        panel.text4.setText("0.001");
        click(panel.bupdate);

        // Section 3 is the centre of a half-wave dipole, where sin(pi / 2) = 1, so each magnitude
        // equals its typed maximum, and dipole B takes the 90 degree phase.
        assertEquals("0.002 \u22200.0\u00B0", state.currentLarge[3].toString(1, 6));
        assertEquals("0.001 \u222090.0\u00B0", state.currentLarge2[3].toString(1, 6));
        assertEquals(0.002, state.currentMAX, 1e-15);

        panel.text1.setText("far");
        panel.text3.setText("x");
        click(panel.bupdate);
        assertEquals(0.5, state.antenna_distance_lambda);
        assertEquals("0.5", panel.text1.getText());
        assertEquals(0.002, state.currentin);
        assertEquals("0.002", panel.text3.getText());
        assertEquals("0.002 \u22200.0\u00B0", state.currentLarge[3].toString(1, 6));
    }

    @Test
    void antennaUpdateKeepsValuesForTextThatIsNotANumber() {
        NewGuideInputPanel panel = app.antennaPanel;
        panel.text1.setText("abc");
        panel.text4.setText("none");
        panel.text3.setText("x");
        click(panel.bupdate);

        assertEquals(0.5, state.a);
        assertEquals("0.5", panel.text1.getText());
        assertEquals(2000, panel.slider1.getValue());
        assertEquals(3e8, state.frequency);
        assertEquals("3.0E8", panel.text4.getText());
        assertEquals("1.0", panel.text3.getText());
        // With the default wavelength of 0.999308 m, section 0 of the half-wave dipole A lies at
        // 0.5 * 0.999308 * -0.428571 = -0.214137 m.
        assertEquals("-214.137 [ mm ]    -0.21429   \u03BB", rows(app.canvasW).get(0));
        assertFalse(rows(app.canvasZ).isEmpty());
    }

    static long count(List<String> rows, String ending) {
        return rows.stream().filter(row -> row.endsWith(ending)).count();
    }

    void setCurrentMaxima(String current) {
        app.arrayPanel.text3.setText(current);
        app.arrayPanel.text4.setText(current);
        click(app.arrayPanel.bupdate);
    }

    @Test
    void canvasWListsDipoleBAtAmpereAndMilliampereScale() {
        // At the default 1 A maxima the current rows end in amperes; after both maxima are set to
        // 0.01 A, the same rows end in milliamperes.
        assertEquals(14, count(rows(app.canvasW), " [ A ]"));
        setCurrentMaxima("0.01");
        assertEquals(14, count(rows(app.canvasW), " [ mA ]"));
    }

    @Test
    void canvasWMillimetreAndWavelengthColumnsAgree() {
        assertEquals("-214.137 [ mm ]    -0.21429   \u03BB", rows(app.canvasW).get(0));
    }

    @Test
    void canvasZPolarRowsKeepTheirClosingBracket() {
        // Dipole B's default phase is 0, so each polar row shows an angle of 0.0 degrees, followed
        // by the unit in brackets.
        assertEquals(14, count(rows(app.canvasZ), "0.0\u00B0 [ A ]"));
        setCurrentMaxima("0.01");
        assertEquals(14, count(rows(app.canvasZ), "0.0\u00B0 [ mA ]"));
    }
}
