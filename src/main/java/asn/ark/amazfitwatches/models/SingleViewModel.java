/*
 * Describes one watch face, filled from a plain map, from a Parse object, or left empty for
 * setters, and implements Serializable. The map path fills Size as a Long and turns analog and
 * digital tag keys into flags. The Parse path fills SizeNew as an Integer, plus dimensions,
 * compatibility, image lists, author and objectId. Both populating constructors derive compareDate
 * from dateAdded. Every constructor starts with locked true, and the SerializedName annotations
 * map JSON keys to fields for Gson.
 */
package asn.ark.amazfitwatches.models;

import androidx.annotation.Keep;

import com.parse.ParseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

@Keep
public class SingleViewModel implements Serializable {
    public boolean isDigital;
    public boolean isAnalog;
    /**
     * Only the map constructor sets Size and only the Parse constructor sets SizeNew; neither sets
     * the other.
     */
    private Long Size;

    @SerializedName("tags")
    private ArrayList<String> tags;
    @SerializedName("file_size")
    private Integer SizeNew;

    @SerializedName("objectId")
    public String objectId;
    @SerializedName("preview_file_name")
    private String previewFilename;

    @SerializedName("date_added")
    private String dateAdded;
    @SerializedName("animated_file_name")
    private String animatedFileName;
    @SerializedName("watch_type")
    public String watchType;
    @SerializedName("downloads")
    private Integer downloads;
    @SerializedName("file_name")
    private String fileName;
    @SerializedName("language")
    private String language;
    @SerializedName("width")
    private Integer width;
    @SerializedName("month_width")
    private Integer month_width;
    @SerializedName("height")
    private Integer height;
    @SerializedName("month_height")
    private Integer month_height;
    /**
     * Without a SerializedName, Gson matches this field by its own name.
     */
    private boolean compatibility;
    @SerializedName("author_name")
    public String authorName;

    /**
     * Holds dateAdded rearranged so that year, month and day come first, which lets plain string
     * comparison follow date order.
     */
    String compareDate;

    /**
     * Every constructor sets this to true; only setLocked changes it.
     */
    boolean locked;

    /**
     * Debug text; it leaves out watchType, dimensions, image lists, compatibility and locked.
     */
    @Override
    public String toString() {
        return "SingleViewModel{" +
                "Size=" + Size +
                ", authorName='" + authorName + '\'' +
                ", SizeNew=" + SizeNew +
                ", objectId='" + objectId + '\'' +
                ", previewFilename='" + previewFilename + '\'' +
                ", dateAdded='" + dateAdded + '\'' +
                ", animatedFileName='" + animatedFileName + '\'' +
                ", downloads=" + downloads +
                ", fileName='" + fileName + '\'' +
                ", language='" + language + '\'' +
                ", isAnalog=" + isAnalog +
                ", isDigital=" + isDigital +
                ", tags=" + tags +
                ", compareDate='" + compareDate + '\'' +
                '}';
    }

    @SerializedName("img_list")
    private ArrayList<String> img_list;

    @SerializedName("month_list")
    private ArrayList<String> month_list;


    /**
     * Expects the keys date_added, animated_file_name, downloads, file_name, language, tags and
     * preview_file_name; any missing one throws NullPointerException at its toString call.
     */
    public SingleViewModel(Map<String, Object> map) {
        locked = true;
        tags = new ArrayList<>();
        img_list = new ArrayList<>();
        month_list = new ArrayList<>();


        this.dateAdded = map.get("date_added").toString();
        animatedFileName = map.get("animated_file_name").toString();
        // downloads goes through its string form, so either a Long or an Integer value works, e.g.
        // 42L becomes 42.
        this.downloads = Integer.valueOf(map.get("downloads").toString());
        this.fileName = map.get("file_name").toString();
        this.language = map.get("language").toString();
        // Tag names are the map's keys and the values are ignored. Keys equal to analog or digital
        // in any letter case set the matching flag and are kept out of tags, e.g. keys Analog and
        // sport give isAnalog true and tags [sport].
        Map<String, String> map1 = (Map<String, String>) map.get("tags");
        for (Map.Entry<String, String> entry : map1.entrySet()) {
            if (entry.getKey().toLowerCase().equals("analog"))
                isAnalog = true;
            else if (entry.getKey().toLowerCase().equals("digital"))
                isDigital = true;
            else
                tags.add(entry.getKey());
        }
        this.previewFilename = map.get("preview_file_name").toString();
        // The value must be a Long; an Integer in the map throws ClassCastException here.
        this.Size = (Long) map.get("file_size");
        // dateAdded is dd/MM/yyyy; compareDate becomes yyyyMMdd
        compareDate = dateAdded.substring(6, 10) + dateAdded.substring(3, 5) + dateAdded.substring(0, 2);
    }

    public SingleViewModel(ParseObject obj) {
        locked = true;
        tags = new ArrayList<>();
        img_list = new ArrayList<>();
        month_list = new ArrayList<>();

        this.dateAdded = obj.get("date_added").toString();
        this.watchType = obj.get("watch_type").toString();
        this.downloads = Integer.valueOf(obj.get("downloads").toString());
        this.fileName = obj.get("file_name").toString();
        // A missing author becomes the literal text Null rather than a null reference.
        this.authorName = obj.get("author_name") != null ? obj.get("author_name").toString() : "Null";


        this.language = obj.get("language").toString();

        // Replaces the empty list created above with the stored list, so an absent tags_list
        // leaves tags null.
        this.tags = (ArrayList<String>) obj.get("tags_list");

        // Only presence matters: any non-null value sets the flag, even one reading false.
        this.isDigital = obj.get("tags_digital") != null;
        this.isAnalog = obj.get("tags_analog") != null;

        this.previewFilename = obj.get("preview_file_name").toString();
        // These casts require the stored numbers to be Integer; absent fields leave the values
        // null, and the getters return them as they are.
        this.SizeNew = (Integer) obj.get("file_size");
        this.width = (Integer) obj.get("width");
        this.month_width = (Integer) obj.get("month_width");
        this.height = (Integer) obj.get("height");
        this.month_height = (Integer) obj.get("month_height");
        // The field is read under the key compatibiltiy exactly. The face counts as compatible
        // only when that field exists and its text is anything but incompatible, so an absent
        // field gives false.
        this.compatibility = obj.get("compatibiltiy") != null && !obj.get("compatibiltiy").toString().equals("incompatible");
        this.img_list = (ArrayList<String>) obj.get("img_list");
        this.month_list = (ArrayList<String>) obj.get("month_list");
        // dateAdded must be at least 10 characters long, or substring throws
        // StringIndexOutOfBoundsException.
        compareDate = dateAdded.substring(6, 10) + dateAdded.substring(3, 5) + dateAdded.substring(0, 2);
        // objectId comes from the Parse object's own id rather than from a named column.
        this.objectId = obj.getObjectId();
    }

    /**
     * Gives an empty instance for callers that fill fields through setters; compareDate and the
     * other object fields stay null.
     */
    public SingleViewModel() {
        locked = true;
        tags = new ArrayList<>();
        img_list = new ArrayList<>();
        month_list = new ArrayList<>();
    }

    public boolean isCompatibility() {
        return compatibility;
    }

    public void setCompatibility(boolean compatibility) {
        this.compatibility = compatibility;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public ArrayList<String> getMonth_list() {
        return month_list;
    }

    public void setMonth_list(ArrayList<String> month_list) {
        this.month_list = month_list;
    }

    public ArrayList<String> getImg_list() {
        return img_list;
    }

    public void setImg_list(ArrayList<String> img_list) {
        this.img_list = img_list;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public Integer getMonth_width() {
        return month_width;
    }

    public void setMonth_width(Integer month_width) {
        this.month_width = month_width;
    }


    public Integer getMonth_height() {
        return month_height;
    }

    public void setMonth_height(Integer month_height) {
        this.month_height = month_height;
    }

    public Integer getSizeNew() {
        return SizeNew;
    }

    public void setSizeNew(Integer sizeNew) {
        SizeNew = sizeNew;
    }


    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    /**
     * Stored as given; setDateAdded does not update compareDate, and this setter does not check
     * that the value is in the derived date form.
     */
    public void setCompareDate(String compareDate) {
        this.compareDate = compareDate;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getPreviewFilename() {
        return previewFilename;
    }

    public void setPreviewFilename(String previewFilename) {
        this.previewFilename = previewFilename;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getAnimatedFileName() {
        return animatedFileName;
    }

    public void setAnimatedFileName(String animatedFileName) {
        this.animatedFileName = animatedFileName;
    }

    public Integer getDownloads() {
        return downloads;
    }

    public void setDownloads(Integer downloads) {
        this.downloads = downloads;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setAnalog(boolean analog) {
        isAnalog = analog;
    }

    public void setDigital(boolean digital) {
        isDigital = digital;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller alter this model.
     */
    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }


    public Long getSize() {
        return Size;
    }

    public void setSize(Long size) {
        Size = size;
    }

}
