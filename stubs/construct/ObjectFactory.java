// Stub of Gson's ObjectConstructor, named only by the kept library-internal CardViewImpl (DESIGN §2B): declaration only, never reached.
package construct;

public interface ObjectFactory {
    Object create();
}
