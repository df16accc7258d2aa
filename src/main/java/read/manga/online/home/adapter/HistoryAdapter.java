/*
 * Same rows and tap behaviour as FavoriteAdapter; it gives the history list its own type.
 */
package read.manga.online.home.adapter;

import android.content.Context;

public class HistoryAdapter extends FavoriteAdapter {
    public HistoryAdapter(Context context) {
        super(context);
    }
}
