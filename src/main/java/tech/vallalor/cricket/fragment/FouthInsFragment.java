/*
 * Overrides only innings(), returning "4"; all loading and display come from FirstInsFragment.
 */
package tech.vallalor.cricket.fragment;

/**
 * Shows innings "4" of the scorecard through FirstInsFragment's own code.
 */
public class FouthInsFragment extends FirstInsFragment {

    @Override
    protected String innings() {
        return "4";
    }
}
