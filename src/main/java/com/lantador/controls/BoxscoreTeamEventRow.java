/*
 * Box-score row for one team event: the team's icon, the upper-cased name, the formatted minute
 * mark and up to two card images. setBoxscoreTeamItem fills the row from an item, and only
 * BoxscoreCard items can make a card show.
 */
package com.lantador.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantador.R;
import com.lantador.data.Boxscore;
import com.lantador.data.Club;

public class BoxscoreTeamEventRow extends RelativeLayout {

	private ClubIconView mTeamImage;
	private TextView mName;
	private TextView mMinuteMark;
	private ImageView mCard1;
	private ImageView mCard2;
		
	public BoxscoreTeamEventRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.boxscore_team_event_row, this);
		
		mTeamImage = (ClubIconView)findViewById(R.id.team_image);
		mName = (TextView)findViewById(R.id.name);
		mMinuteMark = (TextView)findViewById(R.id.value);
		mCard1 = (ImageView)findViewById(R.id.card_1);
		mCard2 = (ImageView)findViewById(R.id.card_2);
	}
	
	public void setName(final String value) {
		mName.setText(value.toUpperCase());
	}
	
	public void setMinuteMark(final String value) {
		mMinuteMark.setText(value);
	}
	
	public void setTeamImage(final Club club) {
		mTeamImage.setClub(club);
		mTeamImage.setVisibility(View.VISIBLE);
	}

	public void clearClub() {
		// INVISIBLE keeps the icon's space, so names stay aligned with rows that do show an icon.
		mTeamImage.setVisibility(View.INVISIBLE);
	}
	
	public void setClub(final Club club) {
		setTeamImage(club);
	}
	
	public void setBoxscoreTeamItem(final Boxscore.BoxscoreTeamItem teamItem, final Club club) {		
		// A name of "none", in any letter case, hides the icon but is still shown as the name.
		if (teamItem.getName().equalsIgnoreCase("none")) {
			clearClub();
		} else {
			setClub(club);
		}
		
		setName(teamItem.getName());
		setMinuteMark(Boxscore.formatMinuteMark(teamItem.getMinuteMark()));
		
		if (teamItem instanceof Boxscore.BoxscoreCard) {
			Boxscore.BoxscoreCard card = (Boxscore.BoxscoreCard)teamItem;
			
			Boolean cardsFound = card.isYellowCard || card.isDoubleYellowCard || card.isRedCard;
	
			// The slots are set in order, and a later flag can override an earlier one. Yellow
			// only: slot one visible, slot two hidden. Double yellow: both visible, with slot two
			// set to the yellow image. Yellow and red: slot one visible, slot two showing the red
			// image.
			mCard1.setVisibility(View.INVISIBLE);
			
			if (card.isYellowCard) {
				mCard1.setVisibility(View.VISIBLE);
				mCard2.setVisibility(View.INVISIBLE);
			}
			
			if (card.isDoubleYellowCard) {
				mCard1.setVisibility(View.VISIBLE);
				mCard2.setImageResource(R.drawable.mls_icon_yellowcard);
				mCard2.setVisibility(View.VISIBLE);
			}
			
			if (card.isRedCard) {
				// Only the second slot is touched here; the first keeps the visibility set
				// above.
				mCard2.setImageResource(R.drawable.mls_icon_redcard);
				mCard2.setVisibility(View.VISIBLE);
			}
			
			// With no flag set, both slots are hidden, including a slot two left visible by an
			// earlier item.
			if (!cardsFound) {
				mCard1.setVisibility(View.INVISIBLE);
				mCard2.setVisibility(View.INVISIBLE);
			}
		} else {
			mCard1.setVisibility(View.INVISIBLE);
			mCard2.setVisibility(View.INVISIBLE);
		}
	} 
	
}
