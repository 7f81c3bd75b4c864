/*
 * Pager adapter over a fixed list of onboarding page fragments: c() reports the list size, and
 * k(i) returns the fragment at that position.
 */
package onboarding;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.d0_2;

import java.util.ArrayList;
import java.util.List;

public final class OnboardingPagerAdapter extends d0_2 {
    public List<OnboardingPageFragment> items;

    public OnboardingPagerAdapter(FragmentManager fm, ArrayList<OnboardingPageFragment> arrayList) {
        super(fm);
        this.items = arrayList;
    }

    @Override
    public final int c() {
        return this.items.size();
    }

    /**
     * Expects i in 0..size-1; the list throws for any other index.
     */
    @Override
    public final Fragment k(int i) {
        return this.items.get(i);
    }
}
