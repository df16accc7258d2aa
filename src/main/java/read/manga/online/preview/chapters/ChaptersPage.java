/*
 * Chapter tab of the preview pager. It inflates a list page and feeds a ChaptersAdapter with a
 * filtered, optionally reversed copy of the chapter list. setData, setReversed, setHistory and
 * find each change one piece of state and then call show, which rebuilds the adapter items from
 * the full list, so filter, order and highlighted chapter always apply together.
 */
package read.manga.online.preview.chapters;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import read.manga.free.R;
import read.manga.online.core.models.MangaChapter;
import read.manga.online.core.models.MangaHistory;

import unnamed.ChaptersAdapter;

public class ChaptersPage {
    public final View view;
    private final ChaptersAdapter adapter;
    /**
     * The full, unfiltered list; it starts empty so that show works before setData.
     */
    private List<MangaChapter> chapters = new ArrayList<>();
    private boolean reversed;
    /**
     * Lower-cased filter text; the empty string matches every chapter.
     */
    private String query = "";

    public ChaptersPage(ViewPager pager) {
        view = LayoutInflater.from(pager.getContext()).inflate(R.layout.page_chapters, pager, false);
        RecyclerView list = view.findViewById(R.id.chapters);
        list.setLayoutManager(new LinearLayoutManager(pager.getContext()));
        list.setAdapter(adapter = new ChaptersAdapter(pager.getContext()));
    }

    public void setData(List<MangaChapter> chapters, MangaHistory history, ChaptersAdapter.OnChapterClickListener listener) {
        this.chapters = chapters;
        // The listener is set before setHistory so that it is in place when show rebinds the rows.
        adapter.listener = listener;
        setHistory(history);
    }

    public void showLoadError() {
        view.findViewById(R.id.load_error).setVisibility(View.VISIBLE);
    }

    public boolean setReversed(boolean reversed) {
        // Returns false when the order is unchanged, which skips a rebuild.
        if (this.reversed == reversed) {
            return false;
        }
        this.reversed = reversed;
        show();
        return true;
    }

    public void setHistory(MangaHistory history) {
        // Uses -1 when there is no history; the adapter compares it against chapter ids to pick
        // the bold row.
        adapter.historyId = history == null ? -1 : history.chapterId;
        show();
    }

    public boolean find(String text) {
        // Both sides are lower-cased, so "CH" matches "Chapter 1".
        query = text.toLowerCase();
        show();
        return true;
    }

    private void show() {
        adapter.items.clear();
        for (MangaChapter chapter : chapters) {
            if (chapter.name.toLowerCase().contains(query)) {
                // Inserting at index 0 builds the list backwards: chapters A, B, C become C, B, A
                // when reversed.
                adapter.items.add(reversed ? 0 : adapter.items.size(), chapter);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
