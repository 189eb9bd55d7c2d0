package app.ui4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import id.mit.ineom.m.android.db.FaneliaFlipper;
import ui.SlideFragment;

/**
 * The Fanelia dashboards' content pager: one slide per flipper, its title and text, and the image the
 * dashboard saved as FL_FLP_<id>.jpg.
 */
public class FlipperPagerAdapter extends FragmentStatePagerAdapter {
    private final List<FaneliaFlipper> flippers;

    public FlipperPagerAdapter(FragmentManager fm, List<FaneliaFlipper> flippers) {
        super(fm);
        this.flippers = flippers;
    }

    @Override
    public int getCount() {
        return flippers.size();
    }

    @Override
    public Fragment getItem(int position) {
        FaneliaFlipper flipper = flippers.get(position);
        SlideFragment slide = SlideFragment.newInstance(true);
        slide.setTitle(flipper.getTitle());
        slide.setDescription(flipper.getContentText());
        slide.setImageIndex(flipper.getId());
        return slide;
    }
}
