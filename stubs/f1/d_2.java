// Stub of androidx.sqlite's SupportSQLiteProgram under its minified name (f1.d_2), named only by the kept library-internal TaskHolder and SqlStatement: declaration only, never reached.
package f1;

public interface d_2 {
    void O(int index);

    void b(int index, byte[] value);

    void s(int index, double value);

    void M(int index, long value);

    void P(int index, String value);
}
