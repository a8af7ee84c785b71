/*
 * Holds one selectable language entry. data carries the locale name and showData an optional
 * display name. Both constructors start selected at false, and only setSelected changes it.
 */
package asn.ark.amazfitwatches.models;

import androidx.annotation.Keep;

@Keep
public class LanguageModel {
    /**
     * Stays null when the object is built with the one-argument constructor.
     */
    String showData;
    public String data;
    public boolean selected;

    public LanguageModel(String localeNames) {
        this.data = localeNames;
        this.selected = false;
    }

    public LanguageModel(String localeNames, String displayName) {
        this.data = localeNames;
        this.selected = false;
        this.showData = displayName;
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

    public String getShowData(){
        return showData;
    }

    public void setShowData(String showData){
        this.showData = showData;
    }
}
