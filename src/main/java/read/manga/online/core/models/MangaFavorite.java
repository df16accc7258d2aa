/*
 * A MangaHeader stored as a favorite; it copies id, name and url from the given header and adds
 * nothing.
 */
package read.manga.online.core.models;

public class MangaFavorite extends MangaHeader {
    public MangaFavorite(MangaHeader header) {
        super(header.id, header.name, header.url);
    }
}
