/*
 * SQLite storage for favorites, plus the select and insert helpers that HistoryStore reuses for
 * its table. Each call opens the database, runs one query or write and closes it through
 * try-with-resources. open creates both tables on first use. Rows are read newest first by rowid,
 * so find returns the latest matching row and getAll lists the most recent first.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import read.manga.online.core.models.MangaFavorite;
import read.manga.online.core.models.MangaHeader;

/**
 * Favorites in the app's database, shared with HistoryStore. Adding a manga again replaces its
 * row, which then counts as the newest.
 */
public class FavoritesStore {
    /**
     * Maps the cursor's current row to one result; it is called once per row.
     */
    interface Row<T> {
        T read(Cursor cursor);
    }

    /**
     * A null header selects every row; otherwise only rows with that id are selected.
     */
    static <T> List<T> select(Context context, String table, MangaHeader header, Row<T> row) {
        List<T> list = new ArrayList<>();
        try (SQLiteDatabase db = open(context);
             Cursor cursor = db.query(table, null, header == null ? null : "id = ?",
                     header == null ? null : new String[]{String.valueOf(header.id)}, null, null, "rowid DESC")) {
            while (cursor.moveToNext()) {
                list.add(row.read(cursor));
            }
        }
        return list;
    }

    static void insert(Context context, String table, MangaHeader header, ContentValues values) {
        // The caller's values already hold the table's extra columns. The header columns are added
        // here, so the passed values object is modified.
        values.put("id", header.id);
        values.put("name", header.name);
        values.put("url", header.url);
        try (SQLiteDatabase db = open(context)) {
            // REPLACE deletes the row with the same unique id and inserts a new one with a higher
            // rowid. Adding A, then B, then A again lists A above B.
            db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Columns 0 to 2 are id, name and url, in the order of the CREATE TABLE statements. select
     * asks for all columns, so they come back in that order.
     */
    static MangaHeader header(Cursor cursor) {
        return new MangaHeader(cursor.getLong(0), cursor.getString(1), cursor.getString(2));
    }

    private static SQLiteDatabase open(Context context) {
        // onCreate runs only when the database has no tables yet. onUpgrade is empty, so at
        // version 1 an existing database keeps its tables as they are.
        return new SQLiteOpenHelper(context, "manga.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The UNIQUE constraint on id is what lets insert's REPLACE keep one row per
                // manga.
                db.execSQL("CREATE TABLE favorites (id INTEGER UNIQUE, name TEXT, url TEXT)");
                db.execSQL("CREATE TABLE history (id INTEGER UNIQUE, name TEXT, url TEXT, chapter_id INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static MangaFavorite find(Context context, MangaHeader header) {
        List<MangaFavorite> found = select(context, "favorites", header, cursor -> new MangaFavorite(header(cursor)));
        // null when the manga isn't a favorite.
        return found.isEmpty() ? null : found.get(0);
    }

    public static List<MangaFavorite> getAll(Context context) {
        return select(context, "favorites", null, cursor -> new MangaFavorite(header(cursor)));
    }

    public static void add(Context context, MangaFavorite favorite) {
        insert(context, "favorites", favorite, new ContentValues());
    }

    public static void remove(Context context, MangaFavorite favorite) {
        try (SQLiteDatabase db = open(context)) {
            // Deletes by id only; removing a favorite that isn't stored changes nothing.
            db.delete("favorites", "id = ?", new String[]{String.valueOf(favorite.id)});
        }
    }
}
