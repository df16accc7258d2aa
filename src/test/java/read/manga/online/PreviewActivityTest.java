/*
 * Robolectric tests for the manga preview screen: each opens PreviewActivity for a header and
 * waits until its progress bar is gone, then checks details, the load error, the favourite toggle,
 * reader launches and the bottom bar's chapter reverse and search. The controller field keeps the
 * running test's activity for the helpers and for the later pause and resume.
 */
package read.manga.online;

import android.content.Intent;
import android.support.design.bottomappbar.BottomAppBar;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import read.manga.free.R;
import read.manga.online.core.models.MangaChapter;
import read.manga.online.core.models.MangaHeader;
import read.manga.online.preview.PreviewActivity;
import read.manga.online.reader.ReaderActivity;

import unnamed.ChaptersAdapter;
import unnamed.FavoritesStore;
import unnamed.HistoryStore;
import unnamed.LoaderResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PreviewActivityTest extends AppTest {
    private ActivityController<PreviewActivity> preview;

    private PreviewActivity open(MangaHeader header) throws Exception {
        // setup runs create, start, postCreate, resume and visible; a GONE progress bar then
        // counts as loading finished, with details or an error.
        preview = Robolectric.buildActivity(PreviewActivity.class, new Intent().putExtra("manga", header)).setup();
        waitFor(() -> preview.get().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return preview.get();
    }

    private String chapters() {
        // Gives a bracketed, comma-separated string such as [Chapter 1: Harbor, Chapter 2: Nets],
        // in the adapter's current order.
        return ((ChaptersAdapter) ((RecyclerView) preview.get().findViewById(R.id.chapters)).getAdapter()).items.toString();
    }

    private Intent read() {
        preview.get().findViewById(R.id.button_read).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only activities
        // started since the previous call.
        return shadowOf(preview.get()).getNextStartedActivity();
    }

    @Test
    public void detailsLoadWithChaptersInReversedOrder() throws Exception {
        // A second onDetailsLoaded with a result of two nulls must leave the loaded info,
        // description and chapters in place.
        open(HARBOR).onDetailsLoaded(null, new LoaderResult<>(null, null));
        assertEquals(View.VISIBLE, preview.get().findViewById(R.id.llInfo).getVisibility());
        assertEquals("A fishing town and the sea spirits that visit it.", ((TextView) preview.get().findViewById(R.id.description)).getText());
        assertEquals("[Chapter 1: Harbor, Chapter 2: Nets, Chapter 3: Storm]", chapters());
    }

    @Test
    public void unknownMangaShowsTheError() throws Exception {
        // The source server answers 404 for any url that no catalogue entry has; the status text
        // is expected in the description.
        open(new MangaHeader(9, "Gone", "manga/9"));
        assertEquals(View.VISIBLE, preview.get().findViewById(R.id.load_error).getVisibility());
        assertEquals("404 Not Found", ((TextView) preview.get().findViewById(R.id.description)).getText());
    }

    @Test
    public void favouriteButtonTogglesStoreAndIcon() throws Exception {
        View button = open(HARBOR).findViewById(R.id.button_favourite);
        button.performClick();
        assertNotNull(FavoritesStore.find(app, HARBOR));
        // The icon is compared by the resource id its drawable came from: filled when stored,
        // outline once removed.
        assertEquals(R.drawable.ic_favorite_light, shadowOf(((ImageButton) button).getDrawable()).getCreatedFromResId());
        button.performClick();
        assertNull(FavoritesStore.find(app, HARBOR));
        assertEquals(R.drawable.ic_favorite_outline_light, shadowOf(((ImageButton) button).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void readerStartsAtTheFirstOrTappedChapterAndRecordsItForContinue() throws Exception {
        open(HARBOR);
        Intent first = read();
        assertEquals(ReaderActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(101, ((MangaChapter) first.getParcelableExtra("chapter")).id);
        ((RecyclerView) preview.get().findViewById(R.id.chapters)).getChildAt(1).performClick();
        // The row tap starts the reader itself, so its intent is fetched directly.
        Intent second = shadowOf(preview.get()).getNextStartedActivity();
        assertEquals("Chapter 2: Nets", ((MangaChapter) second.getParcelableExtra("chapter")).name);
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, second).setup().get();
        View text = ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Blue Harbor\nChapter 2: Nets", ((TextView) text).getText().toString());
        // After the reader has opened chapter 2, a pause and resume lets the preview refresh, so
        // the button is expected to say Continue and reopen 102.
        preview.pause().resume();
        assertEquals("Continue", ((Button) preview.get().findViewById(R.id.button_read)).getText());
        assertEquals(102, ((MangaChapter) read().getParcelableExtra("chapter")).id);
    }

    @Test
    public void bottomBarReversesAndFindsChapters() throws Exception {
        open(HARBOR);
        ((ViewPager) preview.get().findViewById(R.id.pager)).setCurrentItem(1);
        BottomAppBar bar = preview.get().findViewById(R.id.bottomBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.getMenu().performIdentifierAction(R.id.action_reverse, 0);
        assertEquals("[Chapter 3: Storm, Chapter 2: Nets, Chapter 1: Harbor]", chapters());
        assertEquals(true, bar.getMenu().findItem(R.id.action_reverse).isChecked());
        SearchView find = (SearchView) bar.getMenu().findItem(R.id.action_find_chapter).getActionView();
        // false changes the text without submitting; NETS keeping Chapter 2: Nets shows the filter
        // ignores case.
        find.setQuery("NETS", false);
        assertEquals("[Chapter 2: Nets]", chapters());
        find.setQuery("", false);
        // The three-chapter string splits on its two commas into three parts.
        assertEquals(3, chapters().split(",").length);
    }
}
