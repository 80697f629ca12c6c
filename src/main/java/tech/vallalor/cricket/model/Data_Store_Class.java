/*
 * Holds one pairing of two teams with their image URLs, a Url, a date and a yitid, set once in the
 * constructor and only read afterwards through getters, since the class has no setters.
 */
package tech.vallalor.cricket.model;

public class Data_Store_Class {
    private String teamName_1;
    private String imageUrl_1;
    private String teamName_2;
    private String imageUrl_2;
    private String Url;
    private String date;
    private String yitid;

    /**
     * Arguments come as both team names and then both image URLs, unlike the field order, so
     * callers must pass names before images.
     */
    public Data_Store_Class(String teamName_1, String teamName_2, String imageUrl_1, String imageUrl_2, String url, String date, String yitid) {
        this.teamName_1 = teamName_1;
        this.imageUrl_1 = imageUrl_1;
        this.teamName_2 = teamName_2;
        this.imageUrl_2 = imageUrl_2;
        Url = url;
        this.date = date;
        this.yitid = yitid;
    }
    public String getTeamName_1() {
        return teamName_1;
    }

    public String getTeamName_2() {
        return teamName_2;
    }

    public String getImageUrl_1() {
        return imageUrl_1;
    }

    public String getImageUrl_2() {
        return imageUrl_2;
    }


    public String getUrl() {
        return Url;
    }

    public String getDate() {
        return date;
    }
    public String getYitid() {
        return yitid;
    }
}
