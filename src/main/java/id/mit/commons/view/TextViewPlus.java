/*
 * Text view that can transform its text before display and break it into lines of a fixed word
 * count, both set from layout attributes. applyAttributes reads the two options and then resets
 * the current text, and every setText goes through the overridden method.
 */
package id.mit.commons.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import strings.StringUtil;

import res.TextViewAttrs;

import id.mit.ineom.mobile.android.util.TextUtils2;

public class TextViewPlus extends AppCompatTextView
{
	private int displayOptions = -1;
	private int wordsPerLine = 0;

	public TextViewPlus(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		applyAttributes(context, attrs, 0);
	}

	private void applyAttributes(Context context, AttributeSet attrs, int defStyle)
	{
		final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, TextViewAttrs.TextViewPlus, defStyle, 0);
		try
		{
			displayOptions = a.getInt(TextViewAttrs.TextViewPlus_textDisplayOptions, -1);
			wordsPerLine = a.getInt(TextViewAttrs.TextViewPlus_textWordPerLine, 0);
		}
		finally
		{
			a.recycle();
		}
		// The superclass constructor runs before these fields are read, so any text it set is set
		// again here to apply them.
		setText(getText());
	}

	@Override
	public void setText(CharSequence text, BufferType type)
	{
		// Null text maps to -1 and so skips both transforms; 100 and 101 select the two
		// conversions.
		switch (text == null ? -1 : displayOptions)
		{
			case 100:
				text = StringUtil.convert(text.toString());
				break;
			case 101:
				text = TextUtils2.capitalizeWords(text.toString());
				break;
		}
		if (wordsPerLine > 0 && text != null)
		{
			int counter = 0;
			StringBuilder builder = new StringBuilder();
			String[] subList = text.toString().split(" ");
			for (int i = 0; i < subList.length; i++)
			{
				// counter counts words since the last newline. At wordsPerLine - 1 the word is
				// followed by a newline instead of a space, except for the last word.
				if (counter >= (wordsPerLine - 1) && i < (subList.length - 1))
				{
					// drop the trailing space before breaking the line
					if (i > 0 && builder.charAt(builder.length() - 1) == ' ')
					{
						builder.replace(builder.length() - 1, builder.length(), "");
					}
					builder.append(subList[i]);
					builder.append("\n");
					counter = 0;
				}
				else
				{
					builder.append(subList[i]);
					builder.append(" ");
					counter++;
				}
			}
			text = builder.toString();
		}
		super.setText(text, type);
	}
}
