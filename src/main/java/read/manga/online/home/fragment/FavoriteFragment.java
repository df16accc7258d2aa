/*
 * Shows saved favorites in a grid whose column count comes from LayoutUtils.getSpanCount.
 * onCreateView only sets up the grid and an empty adapter. Items are loaded on every onResume,
 * which runs after onCreateView, so the adapter already exists. loadFavorites replaces the
 * adapter's contents with everything FavoritesStore returns, but only while write-storage
 * permission is granted.
 */
package read.manga.online.home.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import read.manga.free.R;
import read.manga.online.core.models.MangaFavorite;
import read.manga.online.home.adapter.FavoriteAdapter;

import unnamed.BaseFragment;
import unnamed.FavoritesStore;
import unnamed.LayoutUtils;

public class FavoriteFragment extends BaseFragment {
    @BindView(R.id.rcvFavorite)
    RecyclerView rcvFavorite;

    FavoriteAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        ButterKnife.bind(this, rootView);
        setupList();
        return rootView;
    }

    View rootView;

    void setupList() {
        rcvFavorite.setLayoutManager(new GridLayoutManager(getContext(), LayoutUtils.getSpanCount(getActivity())));
        adapter = new FavoriteAdapter(getContext());
        rcvFavorite.setAdapter(adapter);

    }

    public void loadFavorites() {
        // Without the permission, nothing is cleared or loaded, so the grid keeps its previous
        // rows and is empty the first time.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // Clearing first keeps each resume from appending a second copy of the same favorites.
            adapter.clear();
            List<MangaFavorite> mangaFavorites = FavoritesStore.getAll(getActivity());


            adapter.addItems(mangaFavorites);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up favorites added or removed in PreviewActivity.
        loadFavorites();
    }
}
