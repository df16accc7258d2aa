/*
 * Immutable chapter entry (id and display name) that can travel inside an Intent or Bundle as a
 * Parcelable. toString returns the name, so adapters that print items with toString show it.
 */
package read.manga.online.core.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MangaChapter implements Parcelable {
    public final long id;
    public final String name;

    public MangaChapter(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order and CREATOR reads them back in the same order; changing
        // one side alone breaks unparceling.
        dest.writeLong(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return name;
    }

    public static final Creator<MangaChapter> CREATOR = new Creator<MangaChapter>() {
        @Override
        public MangaChapter createFromParcel(Parcel in) {
            return new MangaChapter(in.readLong(), in.readString());
        }

        @Override
        public MangaChapter[] newArray(int size) {
            return new MangaChapter[size];
        }
    };
}
