/*
 * Gives typed access to the views of the activity_auto_register layout, a LinearLayout root
 * holding five TextViews. Callers either inflate, which builds the tree and passes it to bind, or
 * call bind on a tree they already have. bind resolves every child before constructing the object,
 * so a binding exists only when all five views were found; otherwise it throws, naming the first
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wq.bdxq.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AutoRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView jiexi;

  @NonNull
  public final TextView photoscale;

  @NonNull
  public final TextView quanxian;

  @NonNull
  public final TextView scaleInfo;

  @NonNull
  public final TextView textInfo;

  public AutoRegisterBinding(@NonNull LinearLayout root, @NonNull TextView jiexi,
      @NonNull TextView photoscale, @NonNull TextView quanxian, @NonNull TextView scaleInfo,
      @NonNull TextView textInfo) {
    this.root = root;
    this.jiexi = jiexi;
    this.photoscale = photoscale;
    this.quanxian = quanxian;
    this.scaleInfo = scaleInfo;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AutoRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from that parent, while false
    // keeps it detached. Attaching happens on the next lines, and with attachToParent true a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_auto_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before looking up, so leaving the block early keeps the id that failed. If
    // jiexi and photoscale exist but quanxian does not, the third check breaks with id equal to
    // R.id.quanxian.
    missingId: {
      id = R.id.jiexi;
      TextView jiexi = ViewBindings.findChildViewById(rootView, id);
      if (jiexi == null) {
        break missingId;
      }

      id = R.id.photoscale;
      TextView photoscale = ViewBindings.findChildViewById(rootView, id);
      if (photoscale == null) {
        break missingId;
      }

      id = R.id.quanxian;
      TextView quanxian = ViewBindings.findChildViewById(rootView, id);
      if (quanxian == null) {
        break missingId;
      }

      id = R.id.scaleInfo;
      TextView scaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (scaleInfo == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      return new AutoRegisterBinding((LinearLayout) rootView, jiexi, photoscale, quanxian,
          scaleInfo, textInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
