package listeners;

/**
 * The listener PrimaryScreenAdapter is built with (a PrimaryScreenBuildListener).
 */
public interface PrimaryScreenListener {
}
