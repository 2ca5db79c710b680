/*
 * Declares the data-binding type for a list screen with an app bar, toolbar, title, progress bar
 * and list inside a container. It extends ViewDataBinding and is abstract: an instance comes from
 * ViewDataBinding.inflateInternal for the activity_entrance_details layout, and the view fields
 * are supplied through the protected constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import gov.fendabex.mobileapp.R;

public abstract class ListActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The first three arguments go straight to ViewDataBinding; the rest fill the view fields,
     * which the constructor stores without checks.
     */
    protected ListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, RecyclerView recyclerView, RelativeLayout container,
            TextView titleText, ProgressBar progressBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.container = container;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        Object component = DataBindingUtil.getDefaultComponent();
        // The view is inflated with no parent and not attached, and the default component is passed.
        return inflateInternal(inflater, component);
    }

    @NonNull
    public static ListActivityBinding inflateInternal(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The cast requires that the binding produced for this layout be a ListActivityBinding;
        // the null parent and false mean the root is never attached here.
        return (ListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_entrance_details, null, false, component);
    }
}
