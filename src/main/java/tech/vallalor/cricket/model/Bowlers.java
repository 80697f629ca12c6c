/*
 * Read by BowlerDetailsAdapter, one getter per row cell; values are set once in the constructor
 * and nothing here changes them later.
 */
package tech.vallalor.cricket.model;

/**
 * One bowling row of an innings, with every value kept as the text the feed sends.
 */
public class Bowlers {

    String fName, overs, maiden, runs, wickets, sr;

    /**
     * Every parameter is a String, so callers must keep this order; swapping two still compiles
     * and puts values in the wrong cells.
     */
    public Bowlers(String fName, String overs, String maiden, String runs, String wickets, String sr) {
        this.fName = fName;
        this.overs = overs;
        this.maiden = maiden;
        this.runs = runs;
        this.wickets = wickets;
        this.sr = sr;
    }

    public String getFname() {
        return fName;
    }

    public String getOvers() {
        return overs;
    }

    public String getMaiden() {
        return maiden;
    }

    public String getRuns() {
        return runs;
    }

    public String getWickets() {
        return wickets;
    }

    public String getSr() {
        return sr;
    }
}
