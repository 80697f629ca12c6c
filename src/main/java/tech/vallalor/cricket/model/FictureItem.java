/*
 * Holds one fixture row: an mId, both teams with their image URLs, a matchStutus, a time and a
 * date, all as unparsed strings read back through getters.
 */
package tech.vallalor.cricket.model;

public class FictureItem {
    /**
     * These fields are package-private, so other classes in this package can set them directly;
     * the no-arg constructor leaves all of them null.
     */
    String mDate, mTime, img_url_1, img_url_2, team_1, team_2, matchStutus, mId;


    public FictureItem() {
    }

    /**
     * mId comes first here, and mTime comes before mDate.
     */
    public FictureItem(String mId, String img_url_1, String img_url_2, String team_1, String team_2, String matchStutus, String mTime, String mDate) {
        this.img_url_1 = img_url_1;
        this.img_url_2 = img_url_2;
        this.team_1 = team_1;
        this.team_2 = team_2;
        this.matchStutus = matchStutus;
        this.mTime = mTime;
        this.mDate = mDate;
        this.mId = mId;
    }

    public String getmId() {
        return mId;
    }

    public String getImg_url_1() {
        return img_url_1;
    }

    public String getImg_url_2() {
        return img_url_2;
    }

    public String getTeam_1() {
        return team_1;
    }

    public String getTeam_2() {
        return team_2;
    }

    public String getMatchStutus() {
        return matchStutus;
    }

    public String getmTime() {
        return mTime;
    }

    public String getmDate() {
        return mDate;
    }
}
