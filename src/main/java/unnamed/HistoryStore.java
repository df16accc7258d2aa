/*
 * Reading history kept in the history table through FavoritesStore's shared select and insert
 * helpers. Each manga has one row, replaced on every add, which carries the chapter id after the
 * shared header columns.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.List;

import read.manga.online.core.models.MangaHeader;
import read.manga.online.core.models.MangaHistory;

/**
 * The chapter last read of each manga, newest first.
 */
public class HistoryStore {
    private static MangaHistory read(Cursor cursor) {
        // Column 3 is chapter_id, the fourth column of the history table.
        return new MangaHistory(FavoritesStore.header(cursor), cursor.getLong(3));
    }

    public static MangaHistory find(Context context, MangaHeader header) {
        List<MangaHistory> found = FavoritesStore.select(context, "history", header, HistoryStore::read);
        // null when the manga was never read.
        return found.isEmpty() ? null : found.get(0);
    }

    public static List<MangaHistory> getAll(Context context) {
        return FavoritesStore.select(context, "history", null, HistoryStore::read);
    }

    public static void add(Context context, MangaHistory history) {
        ContentValues values = new ContentValues();
        // chapter_id is set here, and insert adds id, name and url to the same values.
        values.put("chapter_id", history.chapterId);
        FavoritesStore.insert(context, "history", history, values);
    }
}
