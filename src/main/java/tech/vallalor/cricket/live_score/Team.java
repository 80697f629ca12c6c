/*
 * Keys id, sName and fName map to the fields by exact name, case included, so an sname key would
 * leave sName null.
 */
package tech.vallalor.cricket.live_score;

/**
 * A team of a live match, with its short and full names.
 */
public class Team {
    private String id;
    private String sName;
    private String fName;

    public String getId() {
        return id;
    }

    public String getSName() {
        return sName;
    }

    public String getFName() {
        return fName;
    }
}
