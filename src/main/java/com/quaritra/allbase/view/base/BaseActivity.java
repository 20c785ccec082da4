/*
 * Base of every MVP screen. onCreate runs the hooks in the order the screens rely on: setInstance,
 * createPresenter and attachView, initBeforeSetContent, setContentView(getContentViewId()), the
 * shared views (toolbar, title, log view), bindView and initView. It also holds the loading dialog
 * and the log helpers the tool screens share.
 */
package com.quaritra.allbase.view.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quaritra.allbase.R;
import com.quaritra.allbase.common.utils.ActivityUtils;

public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {
  protected final String TAG = getClass().getSimpleName();
  protected P mPresenter;
  protected TextView tv_title;
  protected Toolbar mToolbar;
  protected TextView logV;
  protected Button done;
  protected View loginfo;
  protected ScrollView scr_policy;
  protected Dialog loadingDialog;
  private Animation loadingAnimation;

  @SuppressWarnings("unchecked")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityUtils.init(getApplicationContext());
    setInstance();
    mPresenter = createPresenter();
    mPresenter.attachView((V) this);
    initBeforeSetContent();
    setContentView(getContentViewId());
    mToolbar = findViewById(R.id.toolbar);
    tv_title = findViewById(R.id.tv_title);
    bindLogPanel();
    loadingDialog = new Dialog(this);
    loadingDialog.setContentView(R.layout.progress_dialog);
    loadingDialog.setCancelable(false);
    bindView();
    initView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    removeInstance();
    mPresenter.detachView();
  }

  protected abstract P createPresenter();

  protected abstract int getContentViewId();

  protected abstract void initBeforeSetContent();

  protected abstract void bindView();

  protected abstract void initView();

  protected abstract void setInstance();

  protected abstract void removeInstance();

  /** Finds the log panel (text, scroller, its "done" button) of the current content view. */
  protected void bindLogPanel() {
    logV = findViewById(R.id.logV);
    done = findViewById(R.id.done);
    loginfo = findViewById(R.id.loginfo);
    scr_policy = findViewById(R.id.scr_policy);
  }

  /** Finds the toolbar and title of the current content view and makes it the action bar. */
  protected void inittoolbar(String title) {
    mToolbar = findViewById(R.id.toolbar);
    tv_title = findViewById(R.id.tv_title);
    tv_title.setText(title);
    mToolbar.setTitle("");
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
  }

  /** Prepares the loading animation; callers may be on a worker thread. */
  protected void loadanimdrawable() {
    loadingAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    loadingAnimation.setDuration(1000);
    loadingAnimation.setRepeatCount(Animation.INFINITE);
  }

  protected void loadinganim() {
    loadingDialog.show();
    if (loadingAnimation != null) {
      ImageView loadingIv = loadingDialog.findViewById(R.id.loadingIv);
      loadingIv.startAnimation(loadingAnimation);
    }
  }

  /** Appends a line to the shared log view, from any thread. */
  protected void addlog(String msg) {
    runOnUiThread(() -> {
      if (logV == null) {
        return;
      }
      logV.append(msg + "\n");
      if (scr_policy != null) {
        scr_policy.post(() -> scr_policy.fullScroll(View.FOCUS_DOWN));
      }
    });
  }
}
