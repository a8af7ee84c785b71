// Stub of a Firebase Cloud Messaging internal (RequestDeduplicator, minified oa.c0_2), named only by the kept library-internal TaskContinuation: declaration only, never reached.
package oa;

import java.util.Map;

public class c0_2 {
    public Map b;
}
