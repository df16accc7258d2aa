/*
 * Chapter list adapter: rows show chapter names, and the chapter whose id equals historyId is
 * bold. Taps and long taps go to the listener along with the position and the chapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import read.manga.online.core.models.MangaChapter;
import read.manga.online.home.adapter.CategoryAdapter;

public class ChaptersAdapter extends CategoryAdapter {
    public interface OnChapterClickListener {
        void onChapterSelected(int position, MangaChapter chapter);

        boolean onChapterLongClick(int position, MangaChapter chapter);
    }

    public OnChapterClickListener listener;
    /**
     * -1 marks no history, so no row is bold as long as no chapter has id -1.
     */
    public long historyId = -1;

    public ChaptersAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MangaChapter chapter = (MangaChapter) items.get(position);
        ((TextView) holder.itemView).setTypeface(null, chapter.id == historyId ? Typeface.BOLD : Typeface.NORMAL);
        // listener must be set before a row is tapped.
        holder.itemView.setOnClickListener(v -> listener.onChapterSelected(position, chapter));
        holder.itemView.setOnLongClickListener(v -> listener.onChapterLongClick(position, chapter));
    }
}
