/*
 * One label and value row of the owner details screen; OwnerInfoActivity fills the key from a
 * fixed label array and the value from a vehicle record, then reads both back when building share
 * text.
 */
package app.model;

public class ShowModel {
    String key = "";
    String value = "";

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ShowModel{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
