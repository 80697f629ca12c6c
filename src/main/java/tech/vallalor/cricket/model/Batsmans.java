/*
 * Built by hand from parsed JSON rather than by Gson, and read by ScoreDetailsAdapter one getter
 * per cell. The fields are set only in the constructor and have no setters.
 */
package tech.vallalor.cricket.model;

/**
 * One batting row of an innings, with every value kept as the text the feed sends.
 */
public class Batsmans {

    /**
     * All seven are Strings, so the constructor's argument order alone decides which value lands
     * where; two swapped arguments still compile.
     */
    String fName, runs, ball, four, six, sr, outDescription;

    public Batsmans(String fName, String runs, String ball, String four, String six, String sr, String outDescription) {
        this.fName = fName;
        this.runs = runs;
        this.ball = ball;
        this.four = four;
        this.six = six;
        this.sr = sr;
        this.outDescription = outDescription;
    }

    public String getFname() {
        return fName;
    }

    public String getRuns() {
        return runs;
    }

    public String getBall() {
        return ball;
    }

    public String getFour() {
        return four;
    }

    public String getSix() {
        return six;
    }

    public String getSr() {
        return sr;
    }

    public String getOutDescription() {
        return outDescription;
    }
}
