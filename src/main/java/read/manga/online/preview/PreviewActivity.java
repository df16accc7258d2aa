/*
 * Shows one manga in a two-page pager, starting from the header in the "manga" extra and filling
 * in details once MangaDetailsLoader finishes. onCreate binds the views, wires the bottom bar's
 * search and menu, builds both pages, shows the header, then starts loader 0. onLoadFinished
 * passes the result to onDetailsLoaded, which hands the chapters to the pages. Chapter taps and
 * the read button open ReaderActivity with the details and one chapter. The favourite button
 * toggles the entry in FavoritesStore, and onResume refreshes history and favourite state.
 */
package read.manga.online.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.support.design.bottomappbar.BottomAppBar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;

import read.manga.free.R;
import read.manga.online.AppBaseActivity;
import read.manga.online.core.models.MangaChapter;
import read.manga.online.core.models.MangaDetails;
import read.manga.online.core.models.MangaFavorite;
import read.manga.online.core.models.MangaHeader;
import read.manga.online.core.models.MangaHistory;
import read.manga.online.preview.chapters.ChaptersPage;
import read.manga.online.preview.details.DetailsPage;
import read.manga.online.reader.ReaderActivity;

import unnamed.ChaptersAdapter;
import unnamed.FavoritesStore;
import unnamed.HistoryStore;
import unnamed.LoaderResult;
import unnamed.MangaDetailsLoader;
import unnamed.PreviewPagerAdapter;

public class PreviewActivity extends AppBaseActivity implements LoaderManager.LoaderCallbacks,
        ViewPager.OnPageChangeListener, SearchView.OnQueryTextListener, View.OnClickListener,
        ChaptersAdapter.OnChapterClickListener {
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.bottomBar)
    BottomAppBar mBottomBar;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tabs)
    TabLayout mTabs;

    /**
     * Set from the intent in onCreate and dereferenced right away, so it is non-null afterwards.
     */
    MangaHeader header;
    /**
     * Stays null until the loader succeeds. The read button and chapter taps depend on it.
     */
    MangaDetails details;

    private DetailsPage detailsPage;
    private ChaptersPage chaptersPage;
    SearchView searchView;
    /**
     * Makes the icon match the item's checked state, so it is correct whenever the bottom bar is
     * shown again.
     */
    private void updateReverseIcon(Menu menu) {
        final MenuItem item = menu.findItem(R.id.action_reverse);
        item.setIcon(item.isChecked() ?
                R.drawable.ic_sort_numeric_reverse_white : R.drawable.ic_sort_numeric_white);
    }
    /**
     * Uses detailsPage, so it only works after onCreate has built the pages.
     */
    private void updateFavoriteButton() {
        if (header != null) {
            MangaFavorite favorite = FavoritesStore.find(this, header);
            detailsPage.buttonFavourite.setImageResource(favorite == null ? R.drawable.ic_favorite_outline_light :
                    R.drawable.ic_favorite_light);
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The chapter object comes straight from the chapters page, so position is not needed here.
     */
    @Override
    public void onChapterSelected(int position, MangaChapter chapter) {
        startActivity(new Intent(this, ReaderActivity.class)
                .putExtra("manga", details)
                .putExtra("chapter", chapter));
        Log.e("chapter",chapter.toString());
    }

    @Override
    public boolean onChapterLongClick(int position, MangaChapter chapter) {
        return false;
    }

    public void onDetailsLoaded(Loader<LoaderResult<MangaDetails>> loader,
                                LoaderResult<MangaDetails> result) {
        // Hidden on both success and failure so the spinner never stays up.
        mProgressBar.setVisibility(View.GONE);
        if (result.isSuccess()) {

            details = result.getData();
            Log.e("mangadetail",String.valueOf(details));
            if (details != null) {
                MangaHistory history = HistoryStore.find(this, header);
                setTitle(details.name);
                // The list is reversed in place, so details sent to ReaderActivity and the read
                // button's index 0 both use the new order. With a loaded order A, B, C, index 0
                // becomes C.
                Collections.reverse(details.chapters);
                detailsPage.setData(header, details);
                chaptersPage.setData(details.chapters, history, this);
                // The info section only becomes visible once real details exist.
                detailsPage.llInfo.setVisibility(View.VISIBLE);

            }
        } else {
            // On failure details keeps its old value, null on the first load, so the read button
            // stays inert.
            chaptersPage.showLoadError();
            detailsPage.showError(result.getError());
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public void onPageSelected(int position) {

        // Page 1 slides the bottom bar in. Any other page slides it down by its own height and
        // hides it when that animation ends.
        if (position == 1) {
            updateReverseIcon(mBottomBar.getMenu());
            mBottomBar.setVisibility(View.VISIBLE);
            // Passing null removes the hide listener set by an earlier slide-out. Otherwise that
            // listener would fire when this slide-in ends and hide the bar.
            mBottomBar.animate().translationY(0).setListener(null).start();
        } else {
            mBottomBar.animate().translationY(mBottomBar.getHeight()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mBottomBar.setVisibility(View.GONE);
                }
            }).start();
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke filters the chapters page. Submitting returns false, so the SearchView
        // keeps its default behavior.
        return chaptersPage.find(newText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_favourite:
                if (header != null) {
                    // The header's presence in FavoritesStore decides the toggle: present means
                    // remove, absent means add.
                    MangaFavorite favorite = FavoritesStore.find(this, header);
                    if (favorite != null) {
                        FavoritesStore.remove(this, favorite);
                    } else {
                        FavoritesStore.add(this, new MangaFavorite(header));
                    }
                    // Refreshes the icon so it matches the store right after the toggle.
                    updateFavoriteButton();
                }
                break;

            case R.id.button_read:
                // Nothing happens until details have loaded with at least one chapter.
                if (header != null && details != null && details.chapters.size() > 0) {
                    MangaHistory history = HistoryStore.find(this, header);
                    if (history == null) {
                        startActivity(new Intent(this, ReaderActivity.class)
                                .putExtra("manga", details)
                                .putExtra("chapter", details.chapters.get(0)));
                    } else {
                        // Resume at the chapter recorded in the history
                        for (MangaChapter chapter : details.chapters) {
                            // Chapters are matched by id. If none matches the recorded id, the
                            // loop ends without starting the reader.
                            if (chapter.id == history.chapterId) {
                                startActivity(new Intent(this, ReaderActivity.class)
                                        .putExtra("manga", details)
                                        .putExtra("chapter", chapter));
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);
        setupToolbar(R.id.toolbar);
        enableHomeAsUp();

        // The menu has to be replaced before the search item is looked up, since that item comes
        // from this menu.
        mBottomBar.replaceMenu(R.menu.options_preview_bottombar);
        searchView = (SearchView) mBottomBar.getMenu().findItem(R.id.action_find_chapter).getActionView();
        // Bottom bar item clicks go through the same handler as the toolbar, so the reverse action
        // is handled in one place.
        mBottomBar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        searchView.setQueryHint(getString(R.string.find_chapter));
        searchView.setOnQueryTextListener(this);

        // Both pages are built from the pager before the adapter is set and before their buttons
        // are wired below.
        detailsPage = new DetailsPage(mPager);
        chaptersPage = new ChaptersPage(mPager);
        PreviewPagerAdapter adapter = new PreviewPagerAdapter(detailsPage, chaptersPage);
        mPager.setAdapter(adapter);
        mTabs.setupWithViewPager(mPager);
        mPager.addOnPageChangeListener(this);

        detailsPage.buttonRead.setOnClickListener(this);
        detailsPage.buttonFavourite.setOnClickListener(this);

        // A missing extra makes the next lines throw, because header is dereferenced without a
        // check.
        header = getIntent().getParcelableExtra("manga");
        Log.e("mangaheader",header.toString());
        // With null details the details page shows only the header until the loader delivers.
        details = null;
        setTitle(header.name);
        detailsPage.setData(header, details);

        Bundle bundle = new Bundle(1);
        bundle.putParcelable("manga", header);
        // initLoader reuses an existing loader with id 0 if there is one. forceLoad then starts a
        // load so onLoadFinished is called.
        getLoaderManager().initLoader(0, bundle, this).forceLoad();
    }

    @Override
    public Loader<LoaderResult<MangaDetails>> onCreateLoader(int id, Bundle args) {
        // args is the bundle built in onCreate, which carries the header under "manga".
        return new MangaDetailsLoader(this, args.getParcelable("manga"));
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The callbacks are raw-typed, so the result arrives as Object and is cast to the type the
        // loader produces.
        onDetailsLoaded(loader, (LoaderResult<MangaDetails>) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For the reverse action, result reports whether the chapters page accepted the change.
        // The checked state and icon only flip when it did. For example, an unchecked item asks
        // for reversed = true; if that succeeds, the item becomes checked and shows the reverse
        // icon.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_reverse:
                boolean reversed = !item.isChecked();
                result = chaptersPage.setReversed(reversed);
                if (result) {
                    item.setChecked(!item.isChecked());
                    item.setIcon(reversed ? R.drawable.ic_sort_numeric_reverse_white
                            : R.drawable.ic_sort_numeric_white);

                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With a history entry, the chapters page gets it and the read button says continue.
        // Without one, the button text is left as it was.
        MangaHistory history = HistoryStore.find(this, header);
        if (history != null) {
            Log.e("mangahistory","chay vao day");
            chaptersPage.setHistory(history);
            detailsPage.buttonRead.setText(R.string._continue);
        }
        // Runs on every resume, so favourite changes made on other screens show up here.
        updateFavoriteButton();
    }
}
