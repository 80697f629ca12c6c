/*
 * Nests the players: striker and nonStriker become Batsman objects, and bowler and nsbowler become
 * Bowler objects, all filled by Gson from keys that match the field names. Scores, overs and both
 * run rates stay strings. The whole object can be absent, so callers must check getMiniscore() for
 * null before reaching in.
 */
package tech.vallalor.cricket.live_score;

/**
 * A live match's current score; the feed sends none before the match starts.
 */
public class Miniscore {
    private String batteamid;
    private String batteamscore;
    private String bowlteamscore;
    private String overs;
    private String crr;
    private String rrr;
    private Batsman striker;
    private Batsman nonStriker;
    private Bowler bowler;
    private Bowler nsbowler;

    public String getBatteamid() {
        return batteamid;
    }

    public String getBatteamscore() {
        return batteamscore;
    }

    public String getBowlteamscore() {
        return bowlteamscore;
    }

    public String getOvers() {
        return overs;
    }

    public String getCrr() {
        return crr;
    }

    public String getRrr() {
        return rrr;
    }

    public Batsman getStriker() {
        return striker;
    }

    public Batsman getNonStriker() {
        return nonStriker;
    }

    public Bowler getBowler() {
        return bowler;
    }

    public Bowler getNsbowler() {
        return nsbowler;
    }
}
