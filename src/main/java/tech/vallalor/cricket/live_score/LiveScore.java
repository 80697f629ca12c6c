/*
 * Root of the tree Gson builds for each element of the live array. header, team1, team2 and
 * miniscore become nested objects, while datapath and srs stay strings. miniscore can be null for
 * a match not yet started.
 */
package tech.vallalor.cricket.live_score;

/**
 * One match of the live list, as Gson fills it from the feed; the JSON keys are the field names.
 */
public class LiveScore {
    private String datapath;
    private String srs;
    private Header header;
    private Team team1;
    private Team team2;
    private Miniscore miniscore;

    public String getDatapath() {
        return datapath;
    }

    public String getSrs() {
        return srs;
    }

    public Header getHeader() {
        return header;
    }

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public Miniscore getMiniscore() {
        return miniscore;
    }
}
