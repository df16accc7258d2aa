/*
 * Chapter screen that shows the manga and chapter names as plain text and records that chapter in
 * HistoryStore as the manga's last read.
 */
package read.manga.online.reader;

import android.os.Bundle;
import android.widget.TextView;

import read.manga.online.AppBaseActivity;
import read.manga.online.core.models.MangaChapter;
import read.manga.online.core.models.MangaDetails;
import read.manga.online.core.models.MangaHistory;

import unnamed.HistoryStore;

public class ReaderActivity extends AppBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are required, and the manga must have been parcelled as MangaDetails.
        MangaDetails manga = getIntent().getParcelableExtra("manga");
        MangaChapter chapter = getIntent().getParcelableExtra("chapter");
        TextView text = new TextView(this);
        text.setText(manga.name + "\n" + chapter.name);
        setContentView(text);
        // Runs on each creation, so opening any chapter of the manga replaces its history row and
        // makes that row the newest.
        HistoryStore.add(this, new MangaHistory(manga, chapter.id));
    }
}
