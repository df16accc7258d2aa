/*
 * Displays search results as rows of manga headers. Each row shows the header name, and tapping
 * its area opens PreviewActivity with that header. New results are appended with addHeaders and
 * removed with clear. Both report the exact changed range to the RecyclerView. onCreateViewHolder
 * and onBindViewHolder pass their work to inflateViewHolder and bindHolder.
 */
package read.manga.online.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import read.manga.free.R;
import read.manga.online.core.models.MangaHeader;
import read.manga.online.preview.PreviewActivity;

public class SearchAdapter extends RecyclerView.Adapter {
    /**
     * Used both to get the layout inflater and to start the preview screen, so it must be able to
     * start activities.
     */
    Context context;

    public SearchAdapter(Context context) {
        this.context = context;
        headers = new ArrayList<>();
    }

    /**
     * Backing list. The constructor creates it empty, so getItemCount returns 0 before the first
     * addHeaders.
     */
    List<MangaHeader> headers;

    @Override
    public int getItemCount() {
        return headers.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.item_manga_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        bindHolder((ViewHolder) holder, position);
    }

    /**
     * New headers always go at the end. pos is the index of the first new row: with 10 existing
     * and 5 added, notifyItemRangeInserted is called with 10 and 5. Empty input still calls it,
     * with a count of 0.
     */
    public void addHeaders(List<MangaHeader> headers) {
        int pos = this.headers.size();
        for (MangaHeader header : headers) {
            this.headers.add(header);
        }
        notifyItemRangeInserted(pos, headers.size());
    }

    public void bindHolder(ViewHolder holder, int position) {
        MangaHeader header = headers.get(position);
        holder.tvTitle.setText(header.name);
        // Holders are reused for other positions, so each bind replaces the previous listener with
        // one for the current position.
        holder.btnEpisode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("magaheader","1 " + headers.get(position).toString());
                // The header goes in the "manga" extra, which PreviewActivity reads back with
                // getParcelableExtra, so MangaHeader must be Parcelable.
                context.startActivity(new Intent(context.getApplicationContext(), PreviewActivity.class).putExtra("manga", headers.get(position)));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The count must be read before clearing, because size() is 0 afterwards. With 7 rows,
     * notifyItemRangeRemoved gets 0 and 7.
     */
    public void clear() {
        int count = this.headers.size();
        this.headers.clear();
        notifyItemRangeRemoved(0, count);
    }

    /**
     * Inner class whose two fields are filled by ButterKnife through the generated binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.btnEpisode)
        RelativeLayout btnEpisode;


        public ViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor so that tvTitle and btnEpisode are set before bindHolder
            // uses them.
            ButterKnife.bind(this, itemView);
        }


    }
}
