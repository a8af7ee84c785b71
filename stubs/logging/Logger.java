// Stand-in for Play Core's internal logger interface: log(priority, format, args). Named by the kept
// library-internal CardViewImpl (AssetPackService.logger); PlayLogger implements it.
package logging;

public interface Logger {
    void log(int priority, String format, Object[] args);
}
