/*
 * Supplies a ViewPager with one SliderFragment per Novedad, created up front and kept in an
 * ordered list that sets both the page count and which fragment each position returns. Slides can
 * be appended, and the home fragment filters them until its cards are loaded. They can also be
 * replaced wholesale with an already filtered list. Both paths call notifyDataSetChanged so the
 * pager re-reads the count.
 */
package com.fenbevo.clientes.core.util.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.home.entities.Novedad;
import com.fenbevo.clientes.home.fragments.HomeFragment;
import com.fenbevo.clientes.home.fragments.SliderFragment;

import java.util.ArrayList;
import java.util.List;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    public List<SliderFragment> fragments = new ArrayList<>();
    public HomeFragment homeFragment;

    public ScreenSlidePagerAdapter(FragmentManager fm, List<Novedad> slides, BaseActivity activity, HomeFragment homeFragment) {
        super(fm);
        // Must be set before addSlides runs, because addSlides reads homeFragment.cardsLoaded.
        this.homeFragment = homeFragment;
        if(slides != null) { addSlides(slides); }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance created when the slide was added rather than building a new one.
        return fragments.get(position);
    }

    public void addSlides(List<Novedad> slides) {
        for (Novedad novedad : slides) {
            SliderFragment sliderFragment = SliderFragment.newInstance(novedad);
            fragments.add(sliderFragment);
        }
        if (!homeFragment.cardsLoaded) { homeFragment.filterNovedades(slides); }
        notifyDataSetChanged();
    }

    /**
     * Replaces the slides with the given (already filtered) novedades.
     */
    public void updateNovedades(List<Novedad> novedades) {
        fragments.clear();
        for (Novedad novedad : novedades) {
            fragments.add(SliderFragment.newInstance(novedad));
        }
        notifyDataSetChanged();
    }
}
