/*
 * Shows a list of editorial strings as bulleted paragraphs in a TextView, or swaps that text for a
 * no-data label.
 */
package com.lantador.controls;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantador.R;

import java.util.Collection;

public class EditorialText extends RelativeLayout
{	
	private TextView mEditorial;
	private View mNoDataLabel;

	public EditorialText (Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.preview_editorial_text, this);
		
		mEditorial = (TextView) this.findViewById(R.id.editorial);
		mNoDataLabel = this.findViewById(R.id.no_data_label);
	
	}
	
	public void setEditorialText(Collection<String> editorialItems)
	{		
		StringBuilder concatenatedText = new StringBuilder();
		for(String item : editorialItems)
		{
			// Html.fromHtml turns the entity into a bullet and each br into a line break, so every
			// item becomes a bullet line followed by a blank line.
			concatenatedText.append(Html.fromHtml(String.format("&#8226; %s<br/><br/>", item)));
		}
		
		// remove the last <br/><br/> to prevent unwanted padding
		// this relies on all lines ending with a .
		int lastPeriodIndex = concatenatedText.lastIndexOf(".");
		// Deleting from just after the last period to the end drops the trailing breaks;
		// StringBuilder clamps an end past the length. An empty collection leaves the text empty.
		concatenatedText.delete(lastPeriodIndex + 1, concatenatedText.length() + 1);
		
		mEditorial.setText(concatenatedText.toString());
	}
	
	public void setNoDataLabelVisibility(boolean isVisible)
	{
		// The two views are exclusive: true shows only the label, false only the text.
		mEditorial.setVisibility(isVisible?View.GONE:View.VISIBLE);
		mNoDataLabel.setVisibility(isVisible?View.VISIBLE:View.GONE);
	}
}
