/*
 * Assigns the favorites fragment's list field from the inflated view and nulls it on unbind.
 * Because the target is cleared on the first unbind, a second call throws.
 */
package read.manga.online.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import read.manga.free.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id.
    target.rcvFavorite = Utils.findRequiredViewAsType(source, R.id.rcvFavorite, "field 'rcvFavorite'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavoriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvFavorite = null;
  }
}
