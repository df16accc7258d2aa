/*
 * Shows reading history in a grid whose column count comes from LayoutUtils.getSpanCount. The list
 * starts empty when the view is created. Each onResume calls loadHistory, which clears the adapter
 * and adds every entry HistoryStore returns. That only happens while write-storage permission is
 * granted; otherwise the old rows remain.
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
import read.manga.online.core.models.MangaHistory;
import read.manga.online.home.adapter.HistoryAdapter;

import unnamed.BaseFragment;
import unnamed.HistoryStore;
import unnamed.LayoutUtils;

public class HistoryFragment extends BaseFragment {
    @BindView(R.id.rcvFavorite)
    RecyclerView rcvFavorite;

    HistoryAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        ButterKnife.bind(this, rootView);
        setupList();
        return rootView;
    }

    View rootView;

    void setupList() {
        rcvFavorite.setLayoutManager(new GridLayoutManager(getActivity(), LayoutUtils.getSpanCount(getActivity())));
        adapter = new HistoryAdapter(getContext());
        rcvFavorite.setAdapter(adapter);

    }

    public void loadHistory() {
        // If the permission is missing, the adapter is left as it was, which is empty on first
        // display.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // Clearing before adding keeps repeated resumes from duplicating entries.
            adapter.clear();
            List<MangaHistory> mangaHistories = HistoryStore.getAll(getActivity());


            adapter.addItems(mangaHistories);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so chapters opened from the preview screen show up
        // here.
        loadHistory();
    }
}
