/*
 * Binds thirteen views of the BaseMainActivity layout to the activity's fields, and clears them
 * again on unbind. The constructor looks up each id under the given root view and stores the
 * result in the matching field of the target. unbind later nulls every one of those fields and
 * drops the target, so the two calls form a pair that runs once each, in that order. If an id is
 * missing from the layout, or belongs to a view of another class, the lookup throws an exception
 * that names the field, so the layout must hold every id listed here.
 */
package com.bs.ecommerce.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pfcti.clubpromerica.R;

import butterknife.internal.Utils;

public class BaseMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, and that is how a second unbind
   * is detected.
   */
  public BaseMainActivity target;

  @UiThread
  public BaseMainActivity_ViewBinding(BaseMainActivity target, View source) {
    this.target = target;

    // Each line finds the view by id inside source, then casts it to the field's type. The quoted
    // text is used only to name the field in the error message if either step fails.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.main_toolbar, "field 'toolbar'"), R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
    target.ivToolbarLogo = Utils.castView(Utils.findRequiredView(source, R.id.iv_toolbar_logo, "field 'ivToolbarLogo'"), R.id.iv_toolbar_logo, "field 'ivToolbarLogo'", ImageView.class);
    target.rlMainRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_main_root, "field 'rlMainRoot'"), R.id.rl_main_root, "field 'rlMainRoot'", RelativeLayout.class);
    target.progressWheel = Utils.castView(Utils.findRequiredView(source, R.id.progress_wheel, "field 'progressWheel'"), R.id.progress_wheel, "field 'progressWheel'", ProgressBar.class);
    target.clMainRoot = Utils.castView(Utils.findRequiredView(source, R.id.cl_main_root, "field 'clMainRoot'"), R.id.cl_main_root, "field 'clMainRoot'", ConstraintLayout.class);
    target.bnMenu = Utils.castView(Utils.findRequiredView(source, R.id.bn_menu, "field 'bnMenu'"), R.id.bn_menu, "field 'bnMenu'", BottomNavigationView.class);
    target.babMenu = Utils.castView(Utils.findRequiredView(source, R.id.bab_menu, "field 'babMenu'"), R.id.bab_menu, "field 'babMenu'", BottomAppBar.class);
    target.fabTcc = Utils.castView(Utils.findRequiredView(source, R.id.fab_tcc, "field 'fabTcc'"), R.id.fab_tcc, "field 'fabTcc'", FloatingActionButton.class);
    target.fabAdvantages = Utils.castView(Utils.findRequiredView(source, R.id.fab_advantages, "field 'fabAdvantages'"), R.id.fab_advantages, "field 'fabAdvantages'", FloatingActionButton.class);
    target.rvAdvantage = Utils.castView(Utils.findRequiredView(source, R.id.rv_advantage, "field 'rvAdvantage'"), R.id.rv_advantage, "field 'rvAdvantage'", RecyclerView.class);
    target.flAdvantageMenu = Utils.castView(Utils.findRequiredView(source, R.id.fl_advantage_menu, "field 'flAdvantageMenu'"), R.id.fl_advantage_menu, "field 'flAdvantageMenu'", FrameLayout.class);
    // Stored as a plain View with no cast, so a view of any class is accepted for this id.
    target.advantageMenuShadow = Utils.findRequiredView(source, R.id.advantage_menu_shadow, "field 'advantageMenuShadow'");
    target.tvAdvantageTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_advantage_title, "field 'tvAdvantageTitle'"), R.id.tv_advantage_title, "field 'tvAdvantageTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMainActivity target = this.target;
    // A second call fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity first; the local copy still reaches the
    // fields below.
    this.target = null;

    // Nulling each view field keeps the activity from holding on to the view tree. This list must
    // match the constructor's so that no bound view is left behind.
    target.toolbar = null;
    target.ivToolbarLogo = null;
    target.rlMainRoot = null;
    target.progressWheel = null;
    target.clMainRoot = null;
    target.bnMenu = null;
    target.babMenu = null;
    target.fabTcc = null;
    target.fabAdvantages = null;
    target.rvAdvantage = null;
    target.flAdvantageMenu = null;
    target.advantageMenuShadow = null;
    target.tvAdvantageTitle = null;
  }
}
