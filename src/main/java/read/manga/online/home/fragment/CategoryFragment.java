/*
 * Shows the category list from Constants.CATEGORIES in a vertical list. The list is filled once
 * each time the view is created. It reuses the favorites layout and its rcvFavorite list.
 */
package read.manga.online.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Arrays;

import read.manga.free.R;
import read.manga.online.home.adapter.CategoryAdapter;

import unnamed.BaseFragment;
import unnamed.Constants;

public class CategoryFragment extends BaseFragment {
    @BindView(R.id.rcvFavorite)
    RecyclerView rcvFavorite;

    CategoryAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        // Binding has to come before setupList because setupList uses rcvFavorite.
        ButterKnife.bind(this, rootView);
        setupList();
        return rootView;
    }

    View rootView;

    void setupList() {
        rcvFavorite.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CategoryAdapter(getContext());
        rcvFavorite.setAdapter(adapter);
        // Arrays.asList wraps the constant array as a list view instead of building a separate
        // list.
        adapter.addItems(Arrays.asList(Constants.CATEGORIES));
    }
}
