/*
 * Details tab of the preview pager: it inflates page_details and keeps references to its views.
 * setData fills in the name from the header, and the description only when details are given, so
 * it can be called before loading finishes. showError puts the exception message in the
 * description and reveals llInfo. The favourite and read buttons and llInfo are public so the
 * owner can wire them up.
 */
package read.manga.online.preview.details;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import read.manga.free.R;
import read.manga.online.core.models.MangaDetails;
import read.manga.online.core.models.MangaHeader;

public class DetailsPage {
    public final View view;
    public final ImageButton buttonFavourite;
    public final Button buttonRead;
    public final View llInfo;
    private final TextView name;
    private final TextView description;

    public DetailsPage(ViewPager pager) {
        view = LayoutInflater.from(pager.getContext()).inflate(R.layout.page_details, pager, false);
        buttonFavourite = view.findViewById(R.id.button_favourite);
        buttonRead = view.findViewById(R.id.button_read);
        llInfo = view.findViewById(R.id.llInfo);
        name = view.findViewById(R.id.name);
        description = view.findViewById(R.id.description);
    }

    public void setData(MangaHeader header, MangaDetails details) {
        name.setText(header.name);
        // Null details leave the current description text as it is.
        if (details != null) {
            description.setText(details.description);
        }
    }

    public void showError(Exception error) {
        description.setText(error.getMessage());
        llInfo.setVisibility(View.VISIBLE);
    }
}
