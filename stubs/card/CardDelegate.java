// Stub of cardview's CardViewDelegate, named only by the kept library-internal CardViewImpl: declaration only, never reached.
package card;

public interface CardDelegate {
}
