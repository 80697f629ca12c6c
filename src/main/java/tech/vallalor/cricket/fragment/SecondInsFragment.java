/*
 * Overrides only innings(), returning "2"; everything else comes from FirstInsFragment.
 */
package tech.vallalor.cricket.fragment;

/**
 * Shows innings "2" of the scorecard through FirstInsFragment's own code.
 */
public class SecondInsFragment extends FirstInsFragment {

    @Override
    protected String innings() {
        return "2";
    }
}
