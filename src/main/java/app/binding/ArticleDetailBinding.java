/*
 * Binds the article-detail screen, whose only bound content is the included loading layout. Its
 * lookup tables tell mapBindings where each of the twelve views lands in the array that the
 * constructor reads back, and the constructor then links the include to this binding. Each
 * lifecycle call (executeBindings, hasPendingBindings, invalidateAll, setLifecycleOwner) does its
 * own one-bit bookkeeping and then forwards to includedLayout, so the two stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;

public final class ArticleDetailBinding extends ViewAnimatorBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);

  public static final SparseIntArray viewIdToIndex;

  public long mDirtyFlags = -1L;

  public final LoadingLayoutBinding includedLayout;

  static {
    String[] layouts = { "layout_loading_item" };
    sIncludes.a(1, new int[] { 4 }, layouts, new int[] { R.layout.layout_loading_item });
    // Slots 0, 1 and 4 are absent here; the constructor reads them as the root ConstraintLayout,
    // the ViewAnimator and the loading layout's binding.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.inc_toolbar, 2);
    viewIdToIndex.put(R.id.inc_error, 3);
    viewIdToIndex.put(R.id.nested_scroll_view, 5);
    viewIdToIndex.put(R.id.tv_date, 6);
    viewIdToIndex.put(R.id.tv_title, 7);
    viewIdToIndex.put(R.id.iv_image, 8);
    viewIdToIndex.put(R.id.web_view, 9);
    viewIdToIndex.put(R.id.tv_gallery, 10);
    viewIdToIndex.put(R.id.rv_media, 11);
  }

  public ArticleDetailBinding(DataBindingComponent paramDataBindingComponent, View paramView7) {
    this(paramDataBindingComponent, paramView7, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView7, 12, sIncludes, viewIdToIndex));
  }

  private ArticleDetailBinding(DataBindingComponent paramDataBindingComponent, View paramView7, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView7, (ViewAnimator)paramArrayOfObject[1]);
    // Only type-checked here; these views are not bound.
    View errorView = (View)paramArrayOfObject[3];
    View toolbarView = (View)paramArrayOfObject[2];
    AppCompatImageView imageView = (AppCompatImageView)paramArrayOfObject[8];
    NestedScrollView scrollView = (NestedScrollView)paramArrayOfObject[5];
    RecyclerView mediaList = (RecyclerView)paramArrayOfObject[11];
    AppCompatTextView dateText = (AppCompatTextView)paramArrayOfObject[6];
    AppCompatTextView galleryText = (AppCompatTextView)paramArrayOfObject[10];
    AppCompatTextView titleText = (AppCompatTextView)paramArrayOfObject[7];
    WebView webView = (WebView)paramArrayOfObject[9];
    ConstraintLayout constraintLayout = (ConstraintLayout)paramArrayOfObject[0];
    // Clearing the tags on the root and the ViewAnimator removes the markers mapBindings used to
    // find them.
    constraintLayout.setTag(null);
    this.includedLayout = (LoadingLayoutBinding)paramArrayOfObject[4];
    // Sets the include's back-link only when slot 4 holds a binding.
    if (this.includedLayout != null)
      this.includedLayout.mContainingBinding = this; 
    this.viewAnimator.setTag(null);
    // Tagging the root with this binding lets it be looked up from the view later.
    paramView7.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // The include holds all bound content, so clearing the flag is this binding's whole share
      // before it delegates.
      this.mDirtyFlags = 0L;
    } 
    this.includedLayout.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    // Pending work in the include counts as well, so true is still reported after this binding's
    // own flag is zero.
    if (this.includedLayout.hasPendingBindings())
      return true; 
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only dirty bit used here.
      this.mDirtyFlags = 1L;
    } 
    this.includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner paramLifecycleOwner) {
    super.setLifecycleOwner(paramLifecycleOwner);
    // Forwarded so the include uses the same lifecycle owner.
    this.includedLayout.setLifecycleOwner(paramLifecycleOwner);
  }

  @Override
  public final boolean g0(int paramInt1, int paramInt2, Object paramObject) {
    return false;
  }

  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    return true;
  }
}
