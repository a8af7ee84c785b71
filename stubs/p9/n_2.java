// Stub of a Firebase Crashlytics internal (BinaryImage, minified p9.n_2), named only by the kept library-internal FileEntryReader: declaration only, never reached.
package p9;

public class n_2 {
    public static class a_2 {
        public long a;
        public long b;
        public String c;
        public String d;

        public n_2 a() {
            throw new UnsupportedOperationException();
        }
    }
}
