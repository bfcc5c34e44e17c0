/**
 * Rounding of the numbers that the panels and canvases show.
 */
public class MaestroA {

    /** x rounded to n decimal places, halves up. */
    public static double rounder(double x, int n) {
        double p = Math.pow(10, n);
        return Math.floor(x * p + 0.5) / p;
    }
}
