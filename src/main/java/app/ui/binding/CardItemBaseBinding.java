/*
 * Holds four views of a card item layout as public final fields, so a subclass fills them once
 * from its constructor and callers read them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardItemBaseBinding extends ViewDataBinding {

	public final TextView firstText;

	public final TextView secondText;

	public final ImageView iconImage;

	public final TextView thirdText;

	/**
	 * Passes the component, root and local field count on to ViewDataBinding, then stores the four
	 * views the subclass found.
	 */
	protected CardItemBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText, ImageView iconImage, TextView thirdText) {
		super(bindingComponent, root, localFieldCount);
		this.firstText = firstText;
		this.secondText = secondText;
		this.iconImage = iconImage;
		this.thirdText = thirdText;
	}
}
