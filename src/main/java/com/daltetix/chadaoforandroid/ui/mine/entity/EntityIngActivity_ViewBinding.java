/*
 * Binds the list view and the finish button of EntityIngActivity by id, and sets both back to null
 * on unbind. unbind can run only once; a second call throws.
 */
package com.daltetix.chadaoforandroid.ui.mine.entity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class EntityIngActivity_ViewBinding implements Unbinder {
  private EntityIngActivity target;

  public EntityIngActivity_ViewBinding(EntityIngActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public EntityIngActivity_ViewBinding(EntityIngActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEntityFinishBack = Utils.findRequiredViewAsType(source, R.id.tvEntityFinishBack, "field 'tvEntityFinishBack'", SuperButton.class);
  }

  @Override
  public void unbind() {
    EntityIngActivity target = this.target;
    // Clearing the target before the fields makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEntityFinishBack = null;
  }
}
