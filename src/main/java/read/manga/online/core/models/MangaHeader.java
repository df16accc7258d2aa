/*
 * Base model for one listed manga, holding id, name and url. It is made from a JSON object or a
 * Parcel and written back to a Parcel in the same order. MangaDetails, MangaFavorite and
 * MangaHistory build on it, and toString gives the name for list display.
 */
package read.manga.online.core.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One manga as the source lists it: url is the path, under the source address, of its details.
 */
public class MangaHeader implements Parcelable {
    public final long id;
    public final String name;
    public final String url;

    public MangaHeader(long id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public MangaHeader(JSONObject json) throws JSONException {
        // id, name and url are all required; getLong and getString throw JSONException if any of
        // them is missing or can't be converted.
        this(json.getLong("id"), json.getString("name"), json.getString("url"));
    }

    protected MangaHeader(Parcel in) {
        // Reads in writeToParcel's order: id, then name, then url. Subclasses call this before
        // reading their own fields.
        this(in.readLong(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Always builds a plain MangaHeader, so a subclass's extra fields come back only through that
     * subclass's own CREATOR.
     */
    public static final Creator<MangaHeader> CREATOR = new Creator<MangaHeader>() {
        @Override
        public MangaHeader createFromParcel(Parcel in) {
            return new MangaHeader(in);
        }

        @Override
        public MangaHeader[] newArray(int size) {
            return new MangaHeader[size];
        }
    };
}
