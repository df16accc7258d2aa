/*
 * A MangaHeader extended with a description and a chapter list, built either from the source's
 * JSON for one manga or from a Parcel. Parcel order is the header fields first (through super),
 * then the description, then the chapters, and the Parcel constructor reads them back in that
 * order.
 */
package read.manga.online.core.models;

import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class MangaDetails extends MangaHeader {
    public final String description;
    public final ArrayList<MangaChapter> chapters;

    public MangaDetails(JSONObject json) throws JSONException {
        super(json);
        // optString gives an empty string when the description is missing, whereas a missing
        // chapters array throws JSONException.
        description = json.optString("description");
        chapters = new ArrayList<>();
        JSONArray list = json.getJSONArray("chapters");
        for (int i = 0; i < list.length(); i++) {
            // Each chapter object needs both id and name; one missing key fails the whole
            // construction.
            chapters.add(new MangaChapter(list.getJSONObject(i).getLong("id"), list.getJSONObject(i).getString("name")));
        }
    }

    protected MangaDetails(Parcel in) {
        super(in);
        description = in.readString();
        // Reads with MangaChapter.CREATOR, matching the writeTypedList call in writeToParcel.
        chapters = in.createTypedArrayList(MangaChapter.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(description);
        dest.writeTypedList(chapters);
    }

    public static final Creator<MangaDetails> CREATOR = new Creator<MangaDetails>() {
        @Override
        public MangaDetails createFromParcel(Parcel in) {
            return new MangaDetails(in);
        }

        @Override
        public MangaDetails[] newArray(int size) {
            return new MangaDetails[size];
        }
    };
}
