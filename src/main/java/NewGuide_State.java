import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * The state that the three input panels write into and the two output canvases read: the scale of
 * every length and font, the inputs with their ranges, and the sections of both dipoles with their
 * positions and currents.
 */
public class NewGuide_State {

    /** Speed of light in vacuum [m/s]. */
    private static final double C = 2.99792458e8;

    // Scale of every length and font; each sNN is NN scaled by sfactor.
    public double sfactor = 1.0;
    public int s2 = scale(2), s3 = scale(3), s4 = scale(4), s6 = scale(6), s7 = scale(7);
    public int s10 = scale(10), s12 = scale(12), s13 = scale(13), s14 = scale(14), s15 = scale(15);
    public int s16 = scale(16), s18 = scale(18), s20 = scale(20), s25 = scale(25), s28 = scale(28);
    public int s30 = scale(30), s35 = scale(35), s40 = scale(40), s42 = scale(42), s50 = scale(50);
    public int s52 = scale(52), s55 = scale(55), s58 = scale(58), s60 = scale(60), s62 = scale(62);
    public int s65 = scale(65), s80 = scale(80), s93 = scale(93), s147 = scale(147), s150 = scale(150);
    public int s170 = scale(170), s196 = scale(196), s200 = scale(200), s250 = scale(250);
    public int font10 = scale(10), font12 = scale(12), font14 = scale(14), font16 = scale(16);
    public boolean IsMac = System.getProperty("os.name").toLowerCase().startsWith("mac");

    public boolean need_update = false;
    /** Both dipoles are listed. */
    public boolean IsA = true, IsB = true;
    /** false: the canvases show polar currents with the angle image. */
    public boolean microFlag12 = false;

    // Antennas: lengths in wavelengths, frequency [Hz], relative permittivity, wire radius [m].
    public double a = 0.5, a_minimum = 0.1, a_maximum = 2.1;
    public double a2 = 0.5, a2_minimum = 0.1, a2_maximum = 2.1;
    public double frequency = 3.0e8, frequency_minimum = 1.0e6, frequency_maximum = 3.0e9;
    public double epsilon_r = 1.0;
    public double wire_radius = 1.0e-5;

    // Scan point: angles in degrees, distance in wavelengths.
    public double theta_angle = 90.0, theta_minimum = 0.0, theta_maximum = 180.0;
    public double phi_angle = 0.0, phi_minimum = 0.0, phi_maximum = 360.0;
    public double point_distance = 10.0, distance_minimum = 1.0, distance_maximum = 100.0;

    // Array: distance in wavelengths, phase of dipole B in degrees, current maxima [A].
    public double antenna_distance_lambda = 0.5, antenna_distance_minimum = 0.1, antenna_distance_maximum = 5.0;
    public double antenna_phase_degree = 0.0, antenna_phase_minimum = -180.0, antenna_phase_maximum = 180.0;
    public double currentin = 1.0, currentin_minimum = 0.0, currentin_maximum = 2.0;
    public double currentin2 = 1.0, currentin2_minimum = 0.0, currentin2_maximum = 2.0;

    // Derived values, recomputed by ignition().
    public double wavelength, DipoleLength_meters, DipoleLength2_meters, currentMAX;
    public int NsectionsLarge = 7;
    public double[] zposLarge = new double[NsectionsLarge], zposLarge2 = new double[NsectionsLarge];
    public double[] zLambda = new double[NsectionsLarge], zLambda2 = new double[NsectionsLarge];
    public Complex[] currentLarge = new Complex[NsectionsLarge], currentLarge2 = new Complex[NsectionsLarge];

    /** The views that ignition() repaints: the output canvases, handed in at the start. */
    public final List<Component> outputs = new ArrayList<>();

    public NewGuide_State() {
        calculate();
    }

    private int scale(int n) {
        return (int) (n * sfactor);
    }

    /** Recomputes the derived values unless an input waits for Update, then repaints the outputs. */
    public void ignition() {
        if (!need_update) {
            calculate();
        }
        for (Component output : outputs) {
            output.repaint();
        }
    }

    private void calculate() {
        wavelength = C / (frequency * Math.sqrt(epsilon_r));
        DipoleLength_meters = a * wavelength;
        DipoleLength2_meters = a2 * wavelength;
        double k = 2.0 * Math.PI / wavelength;
        double delta = Math.toRadians(antenna_phase_degree);
        currentMAX = 0.0;
        for (int i = 0; i < NsectionsLarge; i++) {
            // section centres, from -L/2 to +L/2
            zposLarge[i] = DipoleLength_meters * ((i + 0.5) / NsectionsLarge - 0.5);
            zposLarge2[i] = DipoleLength2_meters * ((i + 0.5) / NsectionsLarge - 0.5);
            zLambda[i] = zposLarge[i] / wavelength;
            zLambda2[i] = zposLarge2[i] / wavelength;
            double current = currentin * Math.sin(k * (DipoleLength_meters / 2.0 - Math.abs(zposLarge[i])));
            double current2 = currentin2 * Math.sin(k * (DipoleLength2_meters / 2.0 - Math.abs(zposLarge2[i])));
            currentLarge[i] = new Complex(current, 0.0);
            currentLarge2[i] = new Complex(current2 * Math.cos(delta), current2 * Math.sin(delta));
            currentMAX = Math.max(currentMAX, Math.max(currentLarge[i].magnitude(), currentLarge2[i].magnitude()));
        }
    }
}
