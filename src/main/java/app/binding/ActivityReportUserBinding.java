/*
 * Binds the activity_report_user layout: a LinearLayout root with an EditText, six radio buttons,
 * six LinearLayout rows, a RecyclerView, a nested toolbar binding and a submit TextView. Both
 * inflate overloads end in bind, which resolves sixteen ids in the order the fields are declared
 * and throws a NullPointerException naming the first id that is absent. The constructor only
 * stores what it is given, so bind is the path that checks every reference first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wq.bdxq.R;

/**
 * Each public field refers to a view found in the inflated tree, so changes made through it, such
 * as checking a radio button or reading typed text, act on the views on screen.
 */
public final class ActivityReportUserBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText content;

    /**
     * The six radio buttons and the six LinearLayout fields below share the same suffixes (ad,
     * fraud, harass, header, other, sex), but bind looks them up as twelve separate ids, so each
     * of the twelve must exist in the layout.
     */
    @NonNull
    public final RadioButton radioReportTypeAd;

    @NonNull
    public final RadioButton radioReportTypeFraud;

    @NonNull
    public final RadioButton radioReportTypeHarass;

    @NonNull
    public final RadioButton radioReportTypeHeader;

    @NonNull
    public final RadioButton radioReportTypeOther;

    @NonNull
    public final RadioButton radioReportTypeSex;

    /**
     * bind sets no adapter or layout manager on this RecyclerView; anything it shows depends on
     * setup done outside this class.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout reportTypeAd;

    @NonNull
    public final LinearLayout reportTypeFraud;

    @NonNull
    public final LinearLayout reportTypeHarass;

    @NonNull
    public final LinearLayout reportTypeHeader;

    @NonNull
    public final LinearLayout reportTypeOther;

    @NonNull
    public final LinearLayout reportTypeSex;

    /**
     * Holds the nested toolbar binding built from the view with id simple_toolbar, not the raw
     * View.
     */
    @NonNull
    public final SimpleToolbarBinding simpleToolbar;

    @NonNull
    public final TextView submit;

    /**
     * Stores every argument as given with no null checks of its own; callers that use it directly
     * instead of bind take on the rule that none of the sixteen views is null.
     */
    public ActivityReportUserBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
        @NonNull RadioButton radioReportTypeAd, @NonNull RadioButton radioReportTypeFraud,
        @NonNull RadioButton radioReportTypeHarass, @NonNull RadioButton radioReportTypeHeader,
        @NonNull RadioButton radioReportTypeOther, @NonNull RadioButton radioReportTypeSex,
        @NonNull RecyclerView recyclerView, @NonNull LinearLayout reportTypeAd,
        @NonNull LinearLayout reportTypeFraud, @NonNull LinearLayout reportTypeHarass,
        @NonNull LinearLayout reportTypeHeader, @NonNull LinearLayout reportTypeOther,
        @NonNull LinearLayout reportTypeSex, @NonNull SimpleToolbarBinding simpleToolbar,
        @NonNull TextView submit) {
        this.rootView = rootView;
        this.content = content;
        this.radioReportTypeAd = radioReportTypeAd;
        this.radioReportTypeFraud = radioReportTypeFraud;
        this.radioReportTypeHarass = radioReportTypeHarass;
        this.radioReportTypeHeader = radioReportTypeHeader;
        this.radioReportTypeOther = radioReportTypeOther;
        this.radioReportTypeSex = radioReportTypeSex;
        this.recyclerView = recyclerView;
        this.reportTypeAd = reportTypeAd;
        this.reportTypeFraud = reportTypeFraud;
        this.reportTypeHarass = reportTypeHarass;
        this.reportTypeHeader = reportTypeHeader;
        this.reportTypeOther = reportTypeOther;
        this.reportTypeSex = reportTypeSex;
        this.simpleToolbar = simpleToolbar;
        this.submit = submit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable
        ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attachToRoot is false; the explicit
        // addView below does the attaching and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_report_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportUserBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error message.
        int id;
        // Each step sets id before its lookup, so a break leaves id at the view that was missing.
        // For example, if only report_type_header is absent, the eleven lookups before it succeed,
        // id stays R.id.report_type_header, and the exception names that id.
        missingId: {
            id = R.id.content;
            EditText content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.radio_report_type_ad;
            RadioButton radioReportTypeAd = ViewBindings.findChildViewById(rootView, id);
            if (radioReportTypeAd == null) {
                break missingId;
            }

            id = R.id.radio_report_type_fraud;
            RadioButton radioReportTypeFraud = ViewBindings.findChildViewById(rootView, id);
            if (radioReportTypeFraud == null) {
                break missingId;
            }

            id = R.id.radio_report_type_harass;
            RadioButton radioReportTypeHarass = ViewBindings.findChildViewById(rootView, id);
            if (radioReportTypeHarass == null) {
                break missingId;
            }

            id = R.id.radio_report_type_header;
            RadioButton radioReportTypeHeader = ViewBindings.findChildViewById(rootView, id);
            if (radioReportTypeHeader == null) {
                break missingId;
            }

            id = R.id.radio_report_type_other;
            RadioButton radioReportTypeOther = ViewBindings.findChildViewById(rootView, id);
            if (radioReportTypeOther == null) {
                break missingId;
            }

            id = R.id.radio_report_type_sex;
            RadioButton radioReportTypeSex = ViewBindings.findChildViewById(rootView, id);
            if (radioReportTypeSex == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.report_type_ad;
            LinearLayout reportTypeAd = ViewBindings.findChildViewById(rootView, id);
            if (reportTypeAd == null) {
                break missingId;
            }

            id = R.id.report_type_fraud;
            LinearLayout reportTypeFraud = ViewBindings.findChildViewById(rootView, id);
            if (reportTypeFraud == null) {
                break missingId;
            }

            id = R.id.report_type_harass;
            LinearLayout reportTypeHarass = ViewBindings.findChildViewById(rootView, id);
            if (reportTypeHarass == null) {
                break missingId;
            }

            id = R.id.report_type_header;
            LinearLayout reportTypeHeader = ViewBindings.findChildViewById(rootView, id);
            if (reportTypeHeader == null) {
                break missingId;
            }

            id = R.id.report_type_other;
            LinearLayout reportTypeOther = ViewBindings.findChildViewById(rootView, id);
            if (reportTypeOther == null) {
                break missingId;
            }

            id = R.id.report_type_sex;
            LinearLayout reportTypeSex = ViewBindings.findChildViewById(rootView, id);
            if (reportTypeSex == null) {
                break missingId;
            }

            id = R.id.simple_toolbar;
            View simpleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (simpleToolbar == null) {
                break missingId;
            }
            // The nested bind runs before submit is looked up, so a failure inside
            // SimpleToolbarBinding.bind surfaces before a missing submit could be reported.
            SimpleToolbarBinding binding_simpleToolbar = SimpleToolbarBinding.bind(simpleToolbar);

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // The root is cast to LinearLayout after all sixteen lookups pass, so a root of
            // another type fails with ClassCastException rather than the missing-view message.
            return new ActivityReportUserBinding((LinearLayout) rootView, content,
                radioReportTypeAd, radioReportTypeFraud, radioReportTypeHarass,
                radioReportTypeHeader, radioReportTypeOther, radioReportTypeSex, recyclerView,
                reportTypeAd, reportTypeFraud, reportTypeHarass, reportTypeHeader, reportTypeOther,
                reportTypeSex, binding_simpleToolbar, submit);
        }
        // getResourceName turns the int id into a readable package:type/entry string; every value
        // id can hold here came from R.id, so the name lookup has a real resource to resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
