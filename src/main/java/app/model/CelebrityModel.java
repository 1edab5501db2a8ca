/*
 * Holds one entry of the celebrity list: a display name and the registration number that
 * CelebrityActivity passes on to MainActivity when the entry is tapped.
 */
package app.model;

public class CelebrityModel {
    /**
     * Both strings start empty rather than null, so the getters and toString give empty text for
     * an entry whose setters were never called.
     */
    private String actersName = "";
    private String actersRegNumber = "";
    private int actressImage;

    public String getActersName() {
        return actersName;
    }

    public void setActersName(String actersName) {
        this.actersName = actersName;
    }

    public String getActersRegNumber() {
        return actersRegNumber;
    }

    public void setActersRegNumber(String actersRegNumber) {
        this.actersRegNumber = actersRegNumber;
    }

    @Override
    public String toString() {
        return "CelebrityModel{" +
                "actersName='" + actersName + '\'' +
                ", actersRegNumber='" + actersRegNumber + '\'' +
                ", actressImage=" + actressImage +
                '}';
    }
}
