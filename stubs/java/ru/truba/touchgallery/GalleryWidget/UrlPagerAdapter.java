// Stand-in for the TouchGallery library (not served by any registry here): one page for each
// URL, showing that URL's image, which Picasso loads.
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class UrlPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> urls;

    public UrlPagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages here are plain ImageViews filled by Picasso, without the pinch-zoom touch view
        // that TouchGallery's own adapter builds.
        ImageView page = new ImageView(context);
        page.setTag(urls.get(position));
        Picasso.with(context).load(urls.get(position)).into(page);
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
    }

    @Override
    public boolean isViewFromObject(View view, Object page) {
        return view == page;
    }
}
