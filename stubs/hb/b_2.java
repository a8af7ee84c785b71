// Stand-in for Fetch2's Error enum (com.tonyodev.fetch2, not served): why a download failed.
package hb;

public enum b_2 {
    UNKNOWN_IO_ERROR,
    REQUEST_NOT_SUCCESSFUL
}
