/*
 * Holds one selectable tag. data carries the tag value and showdata an optional display label.
 * Both constructors start selected at false. It matches LanguageModel field for field, except for
 * the showdata accessor names.
 */
package asn.ark.amazfitwatches.models;

import androidx.annotation.Keep;

@Keep
public class TagModel {
    /**
     * Stays null when the object is built with the one-argument constructor.
     */
    String showdata;
    public String data;
    public boolean selected;

    public TagModel(String localeNames) {
        this.data = localeNames;
        this.selected = false;
    }

    public TagModel(String localeNames, String displayName) {
        this.data = localeNames;
        this.selected = false;
        this.showdata = displayName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getShowdata() {
        return showdata;
    }

    public void setShowdata(String showdata) {
        this.showdata = showdata;
    }
}
