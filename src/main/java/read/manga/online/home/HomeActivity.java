/*
 * Home screen: a tabbed pager of category, favorite and history lists, plus a search box whose
 * results replace the tabs. Submitting a query fetches the source's search path on a background
 * thread, turns the JSON array into MangaHeader items and posts them to the SearchAdapter on the
 * UI thread. Closing the search view restores the tabs. showResults keeps the two views exclusive:
 * the results list is visible only while the tabs and pager are gone.
 */
package read.manga.online.home;

import android.Manifest;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import read.manga.free.R;
import read.manga.online.AppBaseActivity;
import read.manga.online.core.models.MangaHeader;
import read.manga.online.home.adapter.SearchAdapter;
import read.manga.online.home.fragment.CategoryFragment;
import read.manga.online.home.fragment.FavoriteFragment;
import read.manga.online.home.fragment.HistoryFragment;

import unnamed.MangaDetailsLoader;

public class HomeActivity extends AppBaseActivity implements SearchView.OnQueryTextListener,
        SearchView.OnCloseListener {
    private SearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setupToolbar(R.id.toolbar);

        // Fragments are created once per activity and getItem returns them by position. Titles
        // come by position from home_tabs, which must hold at least three entries.
        Fragment[] pages = {new CategoryFragment(), new FavoriteFragment(), new HistoryFragment()};
        String[] titles = getResources().getStringArray(R.array.home_tabs);
        ViewPager pager = findViewById(R.id.pager);
        // A limit equal to the page count keeps every tab's fragment alive once created, so
        // switching tabs doesn't rebuild their views.
        pager.setOffscreenPageLimit(pages.length);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);

        RecyclerView results = findViewById(R.id.results);
        results.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is kept in a field so that the search callback can refill it.
        results.setAdapter(adapter = new SearchAdapter(this));
        SearchView search = findViewById(R.id.search);
        search.setOnQueryTextListener(this);
        search.setOnCloseListener(this);

        // Asked on every onCreate. HomeActivityTest expects the favorites tab to stay empty until
        // this is granted.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Network and parsing run off the main thread; only the UI updates are posted back with
        // runOnUiThread.
        new Thread(() -> {
            try {
                // The query is URL-encoded, so "blue sky" becomes search?q=blue+sky, which fetch
                // appends to the source address.
                JSONArray found = new JSONArray(MangaDetailsLoader.fetch(this, "search?q=" + URLEncoder.encode(query, "UTF-8")));
                // Headers are collected before posting, so the adapter is touched only on the UI
                // thread.
                List<MangaHeader> headers = new ArrayList<>();
                for (int i = 0; i < found.length(); i++) {
                    headers.add(new MangaHeader(found.getJSONObject(i)));
                }
                runOnUiThread(() -> {
                    // Clearing first means each submit replaces the previous results instead of
                    // adding to them.
                    adapter.clear();
                    adapter.addHeaders(headers);
                    showResults(true);
                });
            } catch (Exception e) {
                // Any failure (HTTP status, I/O or JSON) only shows a toast. The tabs stay visible
                // because showResults is not called.
                runOnUiThread(() -> Toast.makeText(this, R.string.search_failed, Toast.LENGTH_SHORT).show());
            }
        }).start();
        // Returning true marks the submit as handled by this listener.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves typing to the SearchView; no search runs until submit.
        return false;
    }

    @Override
    public boolean onClose() {
        showResults(false);
        // Returning false lets the SearchView carry on with its default close behaviour after the
        // tabs come back.
        return false;
    }

    private void showResults(boolean shown) {
        findViewById(R.id.results).setVisibility(shown ? View.VISIBLE : View.GONE);
        findViewById(R.id.tabs).setVisibility(shown ? View.GONE : View.VISIBLE);
        findViewById(R.id.pager).setVisibility(shown ? View.GONE : View.VISIBLE);
    }
}
