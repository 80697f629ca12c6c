/*
 * Summarises one live match as plain strings: both team names, the batting team's id and name,
 * crr, rrr, overs, status and enddt, plus a type. Values are fixed at construction and read only
 * through getters, as the class has no setters.
 */
package tech.vallalor.cricket.model;

public class ShortLiveScoreItem {

    private String type;
    private String enddt;
    private String team1Name;
    private String team2Name;
    private String crr;
    private String rrr;
    private String batTeamid;
    private String batTeamName;
    private String overs;
    private String status;

    /**
     * Sets only type and leaves the other nine fields null, so their getters return null for such
     * an item.
     */
    public ShortLiveScoreItem(String type) {
        this.type = type;
    }

    /**
     * Takes all ten values in field order, starting with type.
     */
    public ShortLiveScoreItem(String type, String enddt, String team1Name, String team2Name, String crr, String rrr,
                              String batTeamid, String batTeamName, String overs, String status) {
        this.type = type;
        this.enddt = enddt;
        this.team1Name = team1Name;
        this.team2Name = team2Name;
        this.crr = crr;
        this.rrr = rrr;
        this.batTeamid = batTeamid;
        this.batTeamName = batTeamName;
        this.overs = overs;
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public String getEnddt() {
        return enddt;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public String getCrr() {
        return crr;
    }

    public String getRrr() {
        return rrr;
    }

    public String getBatTeamid() {
        return batTeamid;
    }

    public String getBatTeamName() {
        return batTeamName;
    }

    public String getOvers() {
        return overs;
    }

    public String getStatus() {
        return status;
    }
}
