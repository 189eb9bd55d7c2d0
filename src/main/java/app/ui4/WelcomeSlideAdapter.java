/*
 * Serves welcome slides to a view pager, one page per slide item. When the pager asks for a page,
 * the item is inflated with its title, description and image, then added to the container; when
 * the page is destroyed, the view is removed again. The inflated view itself is the page key.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.WelcomeSlideItem;

import java.util.List;

public class WelcomeSlideAdapter extends PagerAdapter {

    private final List<WelcomeSlideItem> slides;
    private final Context context;

    public WelcomeSlideAdapter(Context context, List<WelcomeSlideItem> slides) {
        this.slides = slides;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WelcomeSlideItem currentSlide = slides.get(position);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(LayoutIds.component_welcome_screen_item, container, false);
        TextView textTitle = view.findViewById(ViewIds.component_welcome_screen_title);
        TextView textDescription = view.findViewById(ViewIds.component_welcome_screen_description);
        ImageView imageView = view.findViewById(ViewIds.component_welcome_screen_image);

        textTitle.setText(currentSlide.getTitle());
        textDescription.setText(currentSlide.getDescription());
        imageView.setImageResource(currentSlide.getImageResourceId());

        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
