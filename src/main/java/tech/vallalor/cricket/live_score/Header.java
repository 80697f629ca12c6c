/*
 * Gson sets all four strings by matching keys to field names; enddt is kept as text, so no date
 * parsing happens here.
 */
package tech.vallalor.cricket.live_score;

/**
 * A live match's number, status, type and end date.
 */
public class Header {
    private String mnum;
    private String status;
    private String type;
    private String enddt;

    public String getMnum() {
        return mnum;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getEnddt() {
        return enddt;
    }
}
