/*
 * Base of every screen presenter: holds a weak reference to the view it was attached to.
 */
package com.quaritra.allbase.view.base;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> {
  private WeakReference<V> mViewRef;

  public void attachView(V view) {
    mViewRef = new WeakReference<>(view);
  }

  public void detachView() {
    if (mViewRef != null) {
      mViewRef.clear();
    }
  }

  public V getView() {
    return mViewRef == null ? null : mViewRef.get();
  }
}
