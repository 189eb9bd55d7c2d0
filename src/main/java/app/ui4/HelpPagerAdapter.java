/*
 * Turns a JSON response into a list of help pages and shows one page per ViewPager slot. The
 * constructor fills helpResources once. The pager then calls instantiateItem to inflate a page
 * with its image, upper-cased title and HTML tooltip, and calls destroyItem to remove it. The page
 * view itself serves as the key object, so isViewFromObject only checks identity.
 */
package app.ui4;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.HelpResource;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.squareup.picasso.Picasso;

public class HelpPagerAdapter extends PagerAdapter {

    /**
     * Filled only by the constructor; its size is the page count.
     */
    ArrayList<HelpResource> helpResources = new ArrayList<>();
    private Context context;

    public HelpPagerAdapter(Context context, JSONObject response) {
        this.context = context;

        if (response != null) {
            try {
                // Each entry needs index, title, tooltip and image. A missing one throws
                // JSONException, which ends the loop, so entries read before it stay and later
                // ones are lost.
                JSONArray result = response.getJSONArray("result");

                for (int i = 0; i < result.length(); i++) {
                    JSONObject itemObject = result.getJSONObject(i);

                    HelpResource helpResource = new HelpResource(itemObject.getInt("index"),
                            itemObject.getString("title"),
                            itemObject.getString("tooltip"),
                            itemObject.getString("image")
                    );

                    helpResources.add(helpResource);
                }

                notifyDataSetChanged();


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The root of the page layout must be a LinearLayout, or this cast fails.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        return helpResources.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pagerView = LayoutInflater.from(context).inflate(LayoutIds.activity_physical_check_pager_item,
                container, false);
        ImageView imageView = pagerView.findViewById(ViewIds.img_pager_item);

        // A null image shows only the default icon and leaves the title and tooltip unset. The
        // literal value "image" also gets the default icon. Any other value is loaded by Picasso,
        // with the icon shown until the load ends.
        if (helpResources.get(position).getImage() != null) {
            if (!helpResources.get(position).getImage().equals("image")) {
                Picasso
                        .with(context)
                        .load(helpResources.get(position).getImage())
                        .placeholder(DrawableResources.ic_message_icon)
                        .into(imageView);
            }
            else {
                imageView.setImageResource(DrawableResources.ic_message_icon);
            }

            TextView pagerTitle = pagerView.findViewById(ViewIds.pager_title);
            TextView pagerTooltip = pagerView.findViewById(ViewIds.pager_tooltip);

            pagerTitle.setText(helpResources.get(position).getTitle().toUpperCase());
            pagerTooltip.setText(Html.fromHtml(helpResources.get(position).getHtml()));
        }
        else {
            imageView.setImageResource(DrawableResources.ic_message_icon);
        }

        // The pager expects instantiateItem to attach the page itself, so the view is added before
        // it is returned.
        container.addView(pagerView);
        return pagerView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (LinearLayout) object;
    }
}
