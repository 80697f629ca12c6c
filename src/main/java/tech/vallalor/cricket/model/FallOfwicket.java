/*
 * Carries one fall-of-wicket record as four plain strings, name, runs, wicketn and oversn, kept
 * exactly as passed in.
 */
package tech.vallalor.cricket.model;

public class FallOfwicket {

    String name, runs, wicketn, oversn;

    /**
     * Leaves all four fields null.
     */
    public FallOfwicket() {
    }

    public FallOfwicket(String name, String runs, String wicketn, String oversn) {
        this.name = name;
        this.runs = runs;
        this.wicketn = wicketn;
        this.oversn = oversn;
    }

    public String getName() {
        return name;
    }

    public String getRuns() {
        return runs;
    }

    public String getWicketn() {
        return wicketn;
    }

    public String getOversn() {
        return oversn;
    }
}
