/*
 * Holds the views of view_cover_fast_login: the FrameLayout root and the TextView found under id
 * login_by_pwd. A caller either inflates the layout, optionally adding it to a parent, or binds an
 * existing tree. Both paths end in bind, which fails fast when the child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.wq.bdxq.R;

/**
 * ViewBinding for {@code view_cover_fast_login}
 *
 * @noinspection ALL
 */
public final class CoverFastLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under R.id.login_by_pwd among the root's descendants, never the root itself.
   */
  @NonNull
  public final TextView loginByPwdText;

  public CoverFastLoginBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextView loginByPwdText) {
    this.rootView = rootView;
    this.loginByPwdText = loginByPwdText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverFastLoginBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverFastLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.view_cover_fast_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverFastLoginBinding bind(@NonNull final View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.login_by_pwd;
      final TextView loginByPwdText = ViewBindings.findChildViewById(rootView, id);
      if (loginByPwdText == null) {
        break missingId;
      }

      return new CoverFastLoginBinding((FrameLayout) rootView, loginByPwdText);
    }
    // getResourceName yields the full resource name rather than the raw integer, so the message
    // names the missing id in readable form.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
