/*
 * Feeds a ViewPager three fixed slides, each an inflated iap_slider layout showing the image,
 * heading and description at one shared index.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.jalvotia.hdvideoplayer.R;

public class IapSliderAdapter extends PagerAdapter {
    public Context context;

    /**
     * img, heading and description are parallel arrays indexed by slide; they must stay the same
     * length, since the page count comes from heading alone.
     */
    public int[] img = {R.drawable.slider_iap1, R.drawable.slider_iap2, R.drawable.slider_iap3};

    public int[] heading = {R.string.heading_iap_one, R.string.heading_iap_two, R.string.heading_iap_three};

    public int[] description = {R.string.desc_iap_one, R.string.desc_iap_two, R.string.desc_iap_three};

    public IapSliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return heading.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its inflated root, so a view matches only itself; the cast
        // expects that root to be a LinearLayout.
        return view == (LinearLayout) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.iap_slider, container, false);

        ImageView imgOnBoard = view.findViewById(R.id.img_iap);
        TextView tvTitle = view.findViewById(R.id.tv_tittle);
        TextView tvDesc = view.findViewById(R.id.tv_sub_tittle);

        imgOnBoard.setImageResource(img[position]);
        tvTitle.setText(heading[position]);
        tvDesc.setText(description[position]);


        // The page must be added to the container here, and the returned view is the key that
        // destroyItem later receives and removes.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
