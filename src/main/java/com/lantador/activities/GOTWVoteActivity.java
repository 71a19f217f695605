/*
 * Lists the options of a poll and lets the user vote by text message. onResume asks
 * GOTWVoteController for the poll, and onDataSuccess(GOTWPoll) hands it to GOTWVoteAdapter. The
 * adapter draws each option with its player name and a numbered icon, and stores the option's
 * message code in the row's holder. Tapping a row reads that holder from the view's tag and opens
 * an SMS compose screen with the code as the body. An info menu item opens a web page in a viewer.
 */
package com.lantador.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.lantador.R;
import com.lantador.data.GOTWPoll;
import com.lantador.data.GOTWPollOption;
import com.lantador.data.GOTWVoteController;

import java.util.List;

public class GOTWVoteActivity extends BaseActivity implements GOTWVoteController.GOTWPollDataListener {
	private static final String TAG = GOTWVoteActivity.class.getSimpleName();

	/**
	 * View holder stored as each row's tag. sms_message is rewritten on every bind, so the click
	 * handler always reads the code of the option the row currently shows.
	 */
	private static class GOTWPollHolder {
		private TextView player_name;
		private ImageView poll_item_image;
		private String sms_message;
	};

	private class GOTWVoteAdapter extends BaseAdapter {
		LayoutInflater mLayoutInflater;
		Activity mActivity;
		GOTWPoll mPoll;
	
		GOTWVoteAdapter(LayoutInflater aLayoutInflater, Activity aActivity) {
			mLayoutInflater=aLayoutInflater;
			mActivity=aActivity;
		}

		public void SetPollItem(GOTWPoll aPoll) {
			mPoll=aPoll;
			notifyDataSetChanged();
		}
		
		public int getCount() {
			// Zero rows until a poll has been delivered.
			return mPoll!=null ? mPoll.GetPollOptions().size() :0;
		}

		public Object getItem(int position) {
			return  mPoll !=null?mPoll.GetPollOptions().get(position) : null;
		}

		public long getItemId(int position) {
			return 0;
		}
	
		public View getView(int position, View convertView, ViewGroup parent) {
			View itemView;
			GOTWPollHolder mHolder;
			
			// A recycled view already carries its holder, so only new rows look up their child
			// views.
			if(convertView!=null) {
				itemView=convertView;
				mHolder =(GOTWPollHolder)itemView.getTag();
			} else {
				itemView = mLayoutInflater.inflate(R.layout.gotw_poll_option_row, parent, false);
				mHolder=new GOTWPollHolder();
				
				mHolder.player_name=(TextView)itemView.findViewById(R.id.gotw_player_text_view);
				mHolder.poll_item_image=(ImageView)itemView.findViewById(R.id.gotw_vote_icon_view);
				itemView.setTag(mHolder);
			}
			
			GOTWPollOption pollOption=(GOTWPollOption)getItem(position);
			
			if(pollOption!=null) {
				mHolder.player_name.setText(pollOption.GetPlayerName());
				// The icon is found by a name built from the 1-based position: position 0 looks up
				// mls_icon_1_normal. getIdentifier returns 0 when no such drawable exists.
				String iconName=String.format("mls_icon_%d_normal", position+1);
				int iconIdentifier=mActivity.getResources().getIdentifier(iconName, "drawable", mActivity.getPackageName());
				mHolder.poll_item_image.setImageResource(iconIdentifier);
				mHolder.sms_message=pollOption.GetTextMessageCode();
			}
		
			return itemView;
		}
	}

	private GOTWVoteController mController;
	private GOTWVoteAdapter mAdapter;
	private ListView mListView;

	/**
	 * Id used to recognise the info item in onOptionsItemSelected.
	 */
	private final static int MENU_ITEM_GOTW_INFO=4;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gotw_vote);

		mListView=(ListView)findViewById(R.id.gotw_vote_list);
		mController=new GOTWVoteController(this);
		mAdapter=new GOTWVoteAdapter(getLayoutInflater(), this);
		mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tag set in getView, holding the message code of the tapped option.
                GOTWPollHolder holder = (GOTWPollHolder) view.getTag();
                // ACTION_SENDTO with an sms: URI and the sms_body extra opens a messaging app with
                // the body filled in. Without such an app, startActivity throws
                // ActivityNotFoundException and a toast is shown instead.
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(Uri.parse("sms:12345"));
                sendIntent.putExtra("sms_body", holder.sms_message);                
                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(GOTWVoteActivity.this, 
                            "You're device does not appear to support SMS.", Toast.LENGTH_SHORT).show();
                }
            }
        });
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean superResult=super.onCreateOptionsMenu(menu);
		// The info item is always shown in the ActionBar, and the base class's result is returned
		// unchanged.
		MenuItem item=menu.add(0, MENU_ITEM_GOTW_INFO, 0, getString(R.string.menu_info));
		item.setIcon(R.drawable.mls_icon_info);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		
		return superResult;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId()==MENU_ITEM_GOTW_INFO) {
			// Opens the info page with ACTION_VIEW, then still passes the item to the base class.
			Intent intent= new Intent(android.content.Intent.ACTION_VIEW);
			intent.setData(Uri.parse("http://static.leagueapp.example/html/v5/gotw.html"));
			startActivity(intent);
			
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The poll is requested again each time the screen resumes.
		mController.getGOTWPoll(this);
	}
	

	@Override
	public void onDataSuccess(List<GOTWPoll> results) {
		
		
	}

	@Override
	public void onDataFailure() {
		Log.e(TAG, "GOTW Data Failed");
		
	}
	
	@Override
	public void onDataSuccess(GOTWPoll gotwpoll) {
		// Replaces the whole poll and redraws the list.
		mAdapter.SetPollItem(gotwpoll);
	}

	@Override
	protected int getNavigationSection() {
		// Section index handed to the base class.
		return 6;
	}

	@Override
	protected String getAnalyticsViewName() {
		return "gotwvote";
	}

}
