// Stub of cardview's CardViewDelegate, named only by the kept library-internal CardViewImpl (DESIGN §2B): declaration only, never reached.
package card;

public interface CardDelegate {
}
