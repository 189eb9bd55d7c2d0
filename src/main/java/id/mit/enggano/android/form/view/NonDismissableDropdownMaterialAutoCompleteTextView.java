/*
 * Auto-complete field whose dropdown, once shown with showDropDownPersistently, ignores every
 * later dismissDropDown call, since nothing here clears forcedDropDown.
 */
package id.mit.enggano.android.form.view;

import android.content.Context;
import android.util.AttributeSet;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

public class NonDismissableDropdownMaterialAutoCompleteTextView extends MaterialAutoCompleteTextView
{
	private boolean forcedDropDown = false;
	
	public NonDismissableDropdownMaterialAutoCompleteTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void showDropDownPersistently()
	{
		forcedDropDown = true;
		super.showDropDown();
	}
	
	@Override
	public void dismissDropDown()
	{
		// Before that call, dismissal behaves as in the superclass.
		if (!forcedDropDown)
		{
			super.dismissDropDown();
		}
	}
}
