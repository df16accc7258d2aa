/*
 * RecyclerView adapter that shows any objects as one-line text rows through toString. It is the
 * base of the favorite, history and chapter adapters. items is public so subclasses and callers
 * can read it; addItems and clear change it and notify the view.
 */
package read.manga.online.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    /**
     * Callers that change items directly must call a notify method themselves, as ChaptersPage
     * does.
     */
    public final List<Object> items = new ArrayList<>();

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    public void addItems(List<?> items) {
        // The old size is the first new position: with 3 rows and 2 added, the view is told of 2
        // rows inserted at position 3.
        int pos = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(pos, items.size());
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of simple_list_item_1 is a TextView, which onBindViewHolder relies on when it
        // casts itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).toString());
    }
}
