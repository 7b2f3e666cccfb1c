/*
 * Adds a mask's literal characters as the user types. A '#' marks a typed position, and any other
 * mask character is inserted automatically; deletions are left alone.
 */
package app.location;

import android.text.Editable;
import android.text.TextWatcher;

public class MaskTextWatcher implements TextWatcher
{
	public final String mask;

	public boolean formatting = false;
	public boolean deleting = false;

	public MaskTextWatcher(String mask)
	{
		this.mask = mask;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		if (this.formatting || this.deleting)
		{
			return;
		}
		// This flag stops the append or insert below from reformatting again through this same
		// callback.
		this.formatting = true;
		int length = s.length();
		if (length > 0 && length < this.mask.length())
		{
			// With mask ##-##, typing 12 appends '-' to give 12-. If 123 appears after the dash
			// was deleted, the dash is inserted to give 12-3.
			if (this.mask.charAt(length) != '#')
			{
				s.append(this.mask.charAt(length));
			}
			else if (this.mask.charAt(length - 1) != '#')
			{
				s.insert(length - 1, this.mask, length - 1, length);
			}
		}
		this.formatting = false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		this.deleting = count > after;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}
}
