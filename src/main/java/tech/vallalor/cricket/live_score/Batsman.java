/*
 * Gson fills these private fields straight from JSON keys with the same names, and there are no
 * setters. Counts such as runs and balls stay text, and a key the feed leaves out stays null.
 */
package tech.vallalor.cricket.live_score;

/**
 * A batsman at the crease.
 */
public class Batsman {
    private String fullName;
    private String runs;
    private String balls;
    private String fours;
    private String sixes;

    public String getFullName() {
        return fullName;
    }

    public String getRuns() {
        return runs;
    }

    public String getBalls() {
        return balls;
    }

    public String getFours() {
        return fours;
    }

    public String getSixes() {
        return sixes;
    }
}
