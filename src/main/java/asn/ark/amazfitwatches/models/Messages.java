/*
 * Carries one message record, built either from a Parse object's channel, message, version and
 * notifyInSingle fields or directly from plain values, and read back through getters.
 */
package asn.ark.amazfitwatches.models;

import androidx.annotation.Keep;

import com.parse.ParseObject;

@Keep
public class Messages {
    String message;
    String version;
    int channel;
    String notify;

    public Messages(ParseObject obj) {
        // channel is parsed from the field's string form, so a non-numeric value throws
        // NumberFormatException. A missing channel, message or version field throws on the
        // toString call.
        this.channel = Integer.parseInt(obj.get("channel").toString());
        this.message = obj.get("message").toString();
        this.version = obj.get("version").toString();
        // notifyInSingle is the only optional field and becomes an empty string when absent. The
        // three-argument constructor leaves notify null instead.
        this.notify = obj.get("notifyInSingle") != null ? obj.get("notifyInSingle").toString() : "";
    }

    public Messages(String message, String version, int channel) {
        this.message = message;
        this.version = version;
        this.channel = channel;
    }

    public Messages(String message, String version, int channel, String notify) {
        this.message = message;
        this.version = version;
        this.channel = channel;
        this.notify = notify;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNotify() {
        return notify;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }
}
