// Stub of cardview's RoundRectDrawableWithShadow constants, named only by the kept library-internal CardViewImpl: declaration only, never reached.
package card;

public class CardShadow {
    public static double cornerFactor;
    public static int shadowLevel;
}
