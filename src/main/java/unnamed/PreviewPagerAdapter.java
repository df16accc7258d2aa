/*
 * Pager adapter over two fixed, already inflated page views: the details page first, then the
 * chapters page. Views are added to and removed from the container as the pager asks, and each
 * view is its own page key.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import read.manga.free.R;
import read.manga.online.preview.chapters.ChaptersPage;
import read.manga.online.preview.details.DetailsPage;

public class PreviewPagerAdapter extends PagerAdapter {
    private final View[] pages;

    public PreviewPagerAdapter(DetailsPage details, ChaptersPage chapters) {
        pages = new View[]{details.view, chapters.view};
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages[position]);
        return pages[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from preview_tabs by position, which therefore needs at least two entries.
        return pages[position].getResources().getStringArray(R.array.preview_tabs)[position];
    }
}
