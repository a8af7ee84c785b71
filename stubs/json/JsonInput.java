// Stub of Lottie's JsonReader, named only by the kept library-internal CardViewImpl (DESIGN §2B): declaration only, never reached.
package json;

public class JsonInput {
}
