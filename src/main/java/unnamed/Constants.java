/*
 * Fixed category names, in display order, which HomeActivityTest expects on the home screen's
 * first tab.
 */
package unnamed;

public class Constants {
    public static final String[] CATEGORIES = {"Action", "Adventure", "Comedy", "Drama", "Fantasy", "Horror",
            "Romance", "Sci-Fi"};
}
