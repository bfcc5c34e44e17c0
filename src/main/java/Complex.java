/**
 * A complex number, as the output canvases scale and print the dipole currents.
 */
public class Complex {

    private final double real, imaginary;

    public Complex(double real, double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
    }

    public static Complex Multiply(Complex z, double factor) {
        return new Complex(z.real * factor, z.imaginary * factor);
    }

    public double magnitude() {
        return Math.hypot(real, imaginary);
    }

    /**
     * form 0: rectangular "x + j y"; form 1: polar "m \u2220\u03b8\u00b0"; form 2: polar with the
     * '\u221E' marker in place of the angle sign, which NewOutputCanvasZ swaps for its angle image.
     * Every number is rounded to the given decimal places.
     */
    public String toString(int form, int digits) {
        if (form == 0) {
            return MaestroA.rounder(real, digits) + (imaginary < 0 ? " - j " : " + j ")
                    + MaestroA.rounder(Math.abs(imaginary), digits);
        }
        char angle = form == 1 ? '\u2220' : '\u221E';
        return MaestroA.rounder(magnitude(), digits) + " " + angle
                + MaestroA.rounder(Math.toDegrees(Math.atan2(imaginary, real)), digits) + "\u00B0";
    }
}
