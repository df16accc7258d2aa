/*
 * Loads one manga's details in the background. fetch reads the source address plus the header's
 * url over HTTP, and the body is parsed into MangaDetails. Any exception is caught and returned in
 * a LoaderResult rather than thrown, so the caller checks isSuccess. HomeActivity also calls fetch
 * directly for search.
 */
package unnamed;

import android.content.AsyncTaskLoader;
import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import read.manga.free.R;
import read.manga.online.core.models.MangaDetails;
import read.manga.online.core.models.MangaHeader;

public class MangaDetailsLoader extends AsyncTaskLoader<LoaderResult<MangaDetails>> {
    private final MangaHeader header;

    public MangaDetailsLoader(Context context, MangaHeader header) {
        super(context);
        this.header = header;
    }

    @Override
    public LoaderResult<MangaDetails> loadInBackground() {
        try {
            return new LoaderResult<>(new MangaDetails(new JSONObject(fetch(getContext(), header.url))), null);
        } catch (Exception e) {
            return new LoaderResult<>(null, e);
        }
    }

    public static String fetch(Context context, String path) throws IOException {
        // Plain string concatenation, so source_url plus "manga/1" forms the request address with
        // no separator added.
        HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.source_url) + path).openConnection();
        // Any status other than 200 throws, carrying the code and message, for example "404 Not
        // Found".
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException(connection.getResponseCode() + " " + connection.getResponseMessage());
        }
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
            // \A matches only at the start of input, so the single token is the whole body. An
            // empty body makes next throw NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        }
    }
}
