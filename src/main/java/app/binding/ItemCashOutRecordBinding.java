/*
 * Binds the item_cash_out_record layout: a LinearLayout root with four TextViews, found under the
 * ids account, cash_out_date, money and state. Callers use inflate or call bind on a view they
 * already inflated; bind checks the four ids in that order and returns the instance only if all
 * are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

public final class ItemCashOutRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView account;

    @NonNull
    public final TextView cashOutDate;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView state;

    /**
     * Stores the four TextViews as given with no checks; bind is the path that ensures none is
     * null.
     */
    public ItemCashOutRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
        @NonNull TextView cashOutDate, @NonNull TextView money, @NonNull TextView state) {
        this.rootView = rootView;
        this.account = account;
        this.cashOutDate = cashOutDate;
        this.money = money;
        this.state = state;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCashOutRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCashOutRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable
        ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params; the
        // addView below attaches the view and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_cash_out_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCashOutRecordBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        // Each id is stored before its lookup so a break reports the right view. For example, if
        // money is missing, account and cash_out_date resolve, id stays R.id.money, and state is
        // never looked up.
        missingId: {
            id = R.id.account;
            TextView account = ViewBindings.findChildViewById(rootView, id);
            if (account == null) {
                break missingId;
            }

            id = R.id.cash_out_date;
            TextView cashOutDate = ViewBindings.findChildViewById(rootView, id);
            if (cashOutDate == null) {
                break missingId;
            }

            id = R.id.money;
            TextView money = ViewBindings.findChildViewById(rootView, id);
            if (money == null) {
                break missingId;
            }

            id = R.id.state;
            TextView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout and fails with
            // ClassCastException for any other root type, after all four lookups pass.
            return new ItemCashOutRecordBinding((LinearLayout) rootView, account, cashOutDate, money,
                state);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
