/*
 * Overrides only innings(), returning "3"; everything else comes from FirstInsFragment.
 */
package tech.vallalor.cricket.fragment;

/**
 * Shows innings "3" of the scorecard through FirstInsFragment's own code.
 */
public class ThirdInsFragment extends FirstInsFragment {

    @Override
    protected String innings() {
        return "3";
    }
}
