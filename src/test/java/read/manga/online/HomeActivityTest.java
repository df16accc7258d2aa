/*
 * Robolectric tests of the home screen: tab titles and categories, search results and search
 * failure, how added results are announced, favorites after permission, and history order. Each
 * test builds a fresh HomeActivity controller, and AppTest's server answers search requests. list
 * and items reach into the pager's fragments to read each tab's RecyclerView and its adapter
 * items.
 */
package read.manga.online;

import android.Manifest;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import read.manga.free.R;
import read.manga.online.core.models.MangaFavorite;
import read.manga.online.core.models.MangaHeader;
import read.manga.online.core.models.MangaHistory;
import read.manga.online.home.HomeActivity;
import read.manga.online.home.adapter.CategoryAdapter;
import read.manga.online.home.adapter.SearchAdapter;

import unnamed.Constants;
import unnamed.FavoritesStore;
import unnamed.HistoryStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTest {
    private final ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class);

    private RecyclerView list(int tab) {
        ViewPager pager = home.get().findViewById(R.id.pager);
        // Relies on each tab fragment's root view being the RecyclerView, and on getItem returning
        // the pager's existing fragment.
        return (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private List<Object> items(int tab) {
        return ((CategoryAdapter) list(tab).getAdapter()).items;
    }

    @Test
    public void startShowsTabsAndCategories() {
        TabLayout tabs = home.setup().get().findViewById(R.id.tabs);
        // The three titles come from home_tabs in pager order.
        assertEquals("Categories Favorites History", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        assertEquals(Arrays.asList(Constants.CATEGORIES), items(0));
        // The storage permission must be requested as soon as the screen is set up.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home.get()).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void searchListsMatchesAndOpensTheTappedOne() throws Exception {
        ((SearchView) home.setup().get().findViewById(R.id.search)).setQuery("BLUE", true);
        RecyclerView results = home.get().findViewById(R.id.results);
        // Search runs on its own thread, so the test polls until two result rows are laid out.
        waitFor(() -> results.getChildCount() == 2);
        assertEquals(View.GONE, home.get().findViewById(R.id.pager).getVisibility());
        // Result rows use SearchAdapter's own layout, with tvTitle and btnEpisode; the second row
        // is the one checked.
        assertEquals("Blue Sky Courier", ((TextView) results.getChildAt(1).findViewById(R.id.tvTitle)).getText());
        results.getChildAt(1).findViewById(R.id.btnEpisode).performClick();
        MangaHeader opened = shadowOf(home.get()).getNextStartedActivity().getParcelableExtra("manga");
        // The tapped result's header must reach the next activity under "manga"; id 3 comes from
        // the server's data.
        assertEquals(3, opened.id);
    }

    @Test
    public void addedResultsAreAnnouncedAsTheNewRows() {
        SearchAdapter adapter = new SearchAdapter(app);
        // Two rows are added first, then one more, so the insert must be reported as starting at 2
        // with a count of 1.
        adapter.addHeaders(Arrays.asList(HARBOR, HARBOR));
        int[] range = new int[2];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                range[0] = positionStart;
                range[1] = itemCount;
            }
        });
        adapter.addHeaders(Arrays.asList(HARBOR));
        assertEquals("2 1", range[0] + " " + range[1]);
    }

    @Test
    public void failedSearchShowsAMessage() throws Exception {
        // Stopping the server before searching makes fetch fail, which must show the toast and
        // leave the pager visible.
        server.stop(0);
        ((SearchView) home.setup().get().findViewById(R.id.search)).setQuery("blue", true);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Search failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.pager).getVisibility());
    }

    @Test
    public void favoritesLoadOnResumeOnlyWithPermission() throws Exception {
        FavoritesStore.add(app, new MangaFavorite(HARBOR));
        home.setup();
        // Without the permission, the favorites tab stays empty even though a favorite is stored.
        assertEquals(0, items(1).size());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Pausing and resuming after the grant must reload the favorites tab.
        home.pause().resume();
        assertEquals("[Blue Harbor]", items(1).toString());
        // Waits for the row to be laid out before clicking it.
        waitFor(() -> list(1).getChildCount() == 1);
        list(1).getChildAt(0).performClick();
        assertEquals(HARBOR.url, ((MangaHeader) shadowOf(home.get()).getNextStartedActivity().getParcelableExtra("manga")).url);
    }

    @Test
    public void historyListsEachMangaOnceNewestFirst() {
        HistoryStore.add(app, new MangaHistory(HARBOR, 101));
        HistoryStore.add(app, new MangaHistory(new MangaHeader(2, "Paper Dragon", "manga/2"), 201));
        // HARBOR is added twice. The second add replaces its row and makes it the newest, so it
        // lists first and keeps chapter 102.
        HistoryStore.add(app, new MangaHistory(HARBOR, 102));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.setup();
        assertEquals("[Blue Harbor, Paper Dragon]", items(2).toString());
        assertEquals(102, HistoryStore.find(app, HARBOR).chapterId);
    }
}
