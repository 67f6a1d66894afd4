/*
 * Fills the certificate screen's title, list and refresh-layout fields from the inflated view
 * tree, and nulls them on unbind. The one-argument constructor uses the window's decor view as the
 * root, so the activity's content view must already be set, or the required lookups fail.
 */
package train.sr.android.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import train.sr.android.R;

public class CertificateActivity_ViewBinding implements Unbinder {
  private CertificateActivity target;

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target, View source) {
    this.target = target;

    target.mCert_title = Utils.findRequiredViewAsType(source, R.id.toolbar_common_titleTextView, "field 'mCert_title'", TextView.class);
    target.mCertRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_cert_listeRecyclerView, "field 'mCertRecyclerView'", RecyclerView.class);
    target.mBGARefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_cert_list_BGARefreshLayout, "field 'mBGARefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateActivity target = this.target;
    // Unbinding twice throws, because target is dropped before the fields are cleared, so a
    // repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCert_title = null;
    target.mCertRecyclerView = null;
    target.mBGARefreshLayout = null;
  }
}
