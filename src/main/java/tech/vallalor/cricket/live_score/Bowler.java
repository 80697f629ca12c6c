/*
 * Filled by Gson for Miniscore's bowler and nsbowler fields. The JSON key names must match the
 * field names exactly, singular wicket included, and every count stays a string.
 */
package tech.vallalor.cricket.live_score;

/**
 * A bowler of the current spell.
 */
public class Bowler {
    private String fullName;
    private String runs;
    private String maidens;
    private String wicket;
    private String overs;

    public String getFullName() {
        return fullName;
    }

    public String getRuns() {
        return runs;
    }

    public String getMaidens() {
        return maidens;
    }

    public String getWicket() {
        return wicket;
    }

    public String getOvers() {
        return overs;
    }
}
