/*
 * A MangaHeader paired with the id of the chapter last opened for it, in the form HistoryStore
 * saves and loads.
 */
package read.manga.online.core.models;

public class MangaHistory extends MangaHeader {
    public final long chapterId;

    public MangaHistory(MangaHeader header, long chapterId) {
        super(header.id, header.name, header.url);
        this.chapterId = chapterId;
    }
}
