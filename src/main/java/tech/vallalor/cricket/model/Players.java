/*
 * Holds a player's id and two name forms, set once in the constructor; both scorecard adapters
 * take a list of these beside their rows.
 */
package tech.vallalor.cricket.model;

public class Players {

    String id, fName, name;

    public Players(String id, String fName, String name) {
        this.id = id;
        this.fName = fName;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getFname() {
        return fName;
    }

    public String getName() {
        return name;
    }
}
