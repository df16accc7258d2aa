/*
 * Text list of manga headers that opens PreviewActivity for the tapped row, passing the
 * MangaHeader under the "manga" extra.
 */
package read.manga.online.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import read.manga.online.core.models.MangaHeader;
import read.manga.online.preview.PreviewActivity;

public class FavoriteAdapter extends CategoryAdapter {
    public FavoriteAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Every item must be a MangaHeader or a subclass, or the cast fails on tap. The listener
        // is set anew on each bind, replacing the one left on a recycled view.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, PreviewActivity.class)
                .putExtra("manga", (MangaHeader) items.get(position))));
    }
}
