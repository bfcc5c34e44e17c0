/*
 * Builds the program's single window: one NewGuide_State is made first and handed to the three
 * input panels and the two output canvases, so all five read and write the same values. The
 * canvases are also registered as that state's outputs, so each recomputation repaints them. The
 * panels sit in one row above the two canvases, and closing the window ends the process.
 */
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Starts the program: one shared state, the three input panels in a row above the two current
 * tables, in one window that exits when closed.
 */
public class NewGuide extends Frame {

    final NewGuide_State state = new NewGuide_State();
    final NewGuideInputPanel antennaPanel = new NewGuideInputPanel(state);
    final NewGuideInputPanel2 scanPanel = new NewGuideInputPanel2(state);
    final NewGuideInputPanel3 arrayPanel = new NewGuideInputPanel3(state);
    final NewOutputCanvasW canvasW = new NewOutputCanvasW(state);
    final NewOutputCanvasZ canvasZ = new NewOutputCanvasZ(state);

    NewGuide() {
        super("Two Dipole Antennas");
        // Without this registration ignition() would recompute the currents but leave both tables
        // showing stale values.
        state.outputs.add(canvasW);
        state.outputs.add(canvasZ);

        Panel inputs = new Panel(new GridLayout(1, 3));
        inputs.add(antennaPanel);
        inputs.add(scanPanel);
        inputs.add(arrayPanel);
        // Preferred sizes follow sfactor; at 1.0 the input row asks for 900 by 300 pixels and the
        // outputs for 900 by 480.
        inputs.setPreferredSize(new Dimension((int) (900 * state.sfactor), (int) (300 * state.sfactor)));
        Panel outputs = new Panel(new GridLayout(1, 2));
        outputs.add(canvasW);
        outputs.add(canvasZ);
        outputs.setPreferredSize(new Dimension((int) (900 * state.sfactor), (int) (480 * state.sfactor)));
        add(inputs, "North");
        add(outputs, "Center");

        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
    }

    public static void main(String[] args) {
        NewGuide frame = new NewGuide();
        // pack() sizes the frame from these preferred sizes, so it has to run before the window is
        // shown.
        frame.pack();
        frame.setVisible(true);
    }
}
