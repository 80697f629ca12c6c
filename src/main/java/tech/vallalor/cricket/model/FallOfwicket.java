package tech.vallalor.cricket.model;

public class FallOfwicket {

    String id, rans, wicketn, oversn;

    /**
     * The no-argument constructor leaves every field null.
     */
    public FallOfwicket() {
    }

    /**
     * All values, including runs and overs, are kept as text.
     */
    public FallOfwicket(String id, String rans, String wicketn, String oversn) {
        this.id = id;
        this.rans = rans;
        this.wicketn = wicketn;
        this.oversn = oversn;
    }

    public String getId() {
        return id;
    }

    public String getRans() {
        return rans;
    }

    public String getWicketn() {
        return wicketn;
    }

    public String getOversn() {
        return oversn;
    }
}
