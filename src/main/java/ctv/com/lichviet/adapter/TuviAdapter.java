/*
 * Pager adapter for two tabs: a lifetime tab and one for the year in Constants.APP_VERSION_YEAR.
 * Their pages come from a fragment list supplied by the caller. The page count comes from the
 * titles array, so that list must hold at least two fragments. Year and sex are only stored here,
 * for callers to read or change.
 */
package ctv.com.lichviet.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ctv.com.lichviet.utils.Constants;

import java.util.ArrayList;

public class TuviAdapter extends FragmentPagerAdapter {
    private String[] titles = {"Tử vi trọn đời", "Tử vi " + Constants.APP_VERSION_YEAR};
    private int currentYear;
    private int currentSex;
    private ArrayList<? extends Fragment> fragments;

    public int getCurrentYear() {
        return currentYear;
    }

    public void setCurrentYear(int currentYear) {
        this.currentYear = currentYear;
    }

    public int getCurrentSex() {
        return currentSex;
    }

    public void setCurrentSex(int currentSex) {
        this.currentSex = currentSex;
    }

    public TuviAdapter(FragmentManager fm, int currentYear, int currentSex, ArrayList<? extends Fragment> fragments) {
        super(fm);
        this.currentYear = currentYear;
        this.currentSex = currentSex;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position indexes the caller's list directly; no page is created here.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
