/*
 * Connects GameNicknameActivity's fields and click handler to the views of its inflated layout for
 * ButterKnife. The constructor looks up each view by id, casts it and assigns the matching field.
 * It also gives the OK, dice and quit views a debouncing listener that calls onViewClick. unbind
 * later clears those fields and listeners. The constructor must run against the activity's layout
 * before any bound field is used, and unbind can succeed only once.
 */
package com.lorverix.sportstravel.app.current.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.view.LoadingView;

public class GameNicknameActivity_ViewBinding<T extends GameNicknameActivity> implements Unbinder {
  protected T target;

  private View viewNicknameOk;
  private View viewGameDice;
  private View viewGameQuit;

  @UiThread
  public GameNicknameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_game_nickname, "field 'etNickname'", EditText.class);
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'imgMain'", ImageView.class);
    View viewIdAsset = Utils.findRequiredView(source, R.id.img_game_nickname_ok, "field 'imgNicknameOk' and method 'onViewClick'");
    target.imgNicknameOk = Utils.castView(viewIdAsset, R.id.img_game_nickname_ok, "field 'imgNicknameOk'", ImageView.class);
    // The raw view is kept beside the typed field so unbind can remove its listener.
    this.viewNicknameOk = viewIdAsset;
    // DebouncingOnClickListener drops a click that comes right after one it just handled, then
    // forwards the clicked view so onViewClick can switch on its id.
    viewIdAsset.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.layoutNicknameEditBg = Utils.findRequiredViewAsType(source, R.id.layout_nickname_edit_bg, "field 'layoutNicknameEditBg'", RelativeLayout.class);
    View viewIdAsset1 = Utils.findRequiredView(source, R.id.img_game_dice, "field 'imgGameDice' and method 'onViewClick'");
    target.imgGameDice = Utils.castView(viewIdAsset1, R.id.img_game_dice, "field 'imgGameDice'", ImageView.class);
    this.viewGameDice = viewIdAsset1;
    viewIdAsset1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    View viewIdAsset2 = Utils.findRequiredView(source, R.id.ic_game_quit, "field 'imgGameQuiet' and method 'onViewClick'");
    target.imgGameQuiet = Utils.castView(viewIdAsset2, R.id.ic_game_quit, "field 'imgGameQuiet'", ImageView.class);
    this.viewGameQuit = viewIdAsset2;
    viewIdAsset2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNickname = null;
    target.imgMain = null;
    target.imgNicknameOk = null;
    target.layoutNicknameEditBg = null;
    target.imgGameDice = null;
    target.imgGameQuiet = null;
    target.loadingView = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference
    // target.
    viewNicknameOk.setOnClickListener(null);
    viewNicknameOk = null;
    viewGameDice.setOnClickListener(null);
    viewGameDice = null;
    viewGameQuit.setOnClickListener(null);
    viewGameQuit = null;

    this.target = null;
  }
}
