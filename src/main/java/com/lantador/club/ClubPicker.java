/*
 * Dialog fragment that lists the clubs from Club.getAllMLSClubs under a header that cannot be
 * selected, and reports the tapped club to the host activity. newInstance stores the cancelable
 * flag, onCreate applies it and onCreateView builds the list. onAttach and onDetach bind and
 * release the listener, which gets onClubPicked(club) on a tap and onClubPicked(null) on detach.
 */
package com.lantador.club;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantador.R;
import com.lantador.activities.BaseActivity;
import com.lantador.controls.ClubIconView;
import com.lantador.data.Club;

import java.util.List;

public class ClubPicker extends DialogFragment implements AdapterView.OnItemClickListener {
	
    /**
     * Implemented by the host activity; club is null when the call comes from onDetach rather than
     * from a tap.
     */
    public interface OnClubPickedListener {
        
        public void onClubPicked(Club club);
        
    }
    
    private static final String ARGUMENT_CANCELABLE = "cancelable";
    
    private static class ClubAdapter extends ArrayAdapter<Club> {
        
        public ClubAdapter(Context context, List<Club> teams) {
            // Resource id 0 is passed because getView inflates the row layout itself.
            super(context, 0, teams);
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            
            // Recycled rows are reused as they are; only the text and the icon are rebound below.
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.club_row, parent, false);
            }
            
            Club club = getItem(position);
            
            TextView clubName = (TextView) row.findViewById(R.id.club_name);
            clubName.setText(club.getFullname().toUpperCase());
            
            ClubIconView clubIcon = (ClubIconView) row.findViewById(R.id.club_icon);
            clubIcon.setClub(club);
            
            return row;
        }
        
    }
    
    private ListView mList;
    private OnClubPickedListener mListener;
    private Boolean mCancelable;
    
    public ClubPicker() {
        
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // set the style for this dialog
        setStyle(STYLE_NO_TITLE, getTheme());
        
        // get arguments
        Bundle args = getArguments();
        // Requires arguments, as newInstance sets them; a missing key reads as false and makes the
        // dialog non-cancelable.
        mCancelable = args.getBoolean(ARGUMENT_CANCELABLE);
        setCancelable(mCancelable);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        // inflate header
        View headerView = inflater.inflate(R.layout.club_picker_header, container, false);
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        // inflate layout
        View v = inflater.inflate(R.layout.club_picker, container, false);
        
        // list of clubs
        mList = (ListView) v.findViewById(R.id.club_list);
        // The header takes list position 0 and cannot be clicked, so club rows start at position
        // 1.
        mList.addHeaderView(headerView, null, false);
        Activity activity = getActivity();
        // The host activity must be a BaseActivity, because its helper is passed in to load the
        // club list.
        mList.setAdapter(new ClubAdapter(activity, Club.getAllMLSClubs(((BaseActivity)activity).getHelper())));
        mList.setOnItemClickListener(this);
        
        return v;
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // An activity that does not implement the interface can still host the picker, but picks
        // are not reported to it.
        if (activity instanceof OnClubPickedListener) {
            mListener = (OnClubPickedListener) activity;
        }
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        
        // notify listener of detached state
        if (mListener != null) {
            // Runs on every detach, including after a pick, so a listener sees the picked club and
            // then null.
            mListener.onClubPicked(null);
        }
        
        mListener = null;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener != null) {
            // The list's adapter wraps ClubAdapter together with the header, so the position is
            // looked up there; looked up in ClubAdapter directly it would be off by one.
            Club club = (Club) parent.getAdapter().getItem(position);
            mListener.onClubPicked(club);
        }
        
        // Dismissed whether or not a listener is set.
        dismiss();
    }
    
    public static ClubPicker newInstance(boolean cancelable) {
        ClubPicker fragment = new ClubPicker();
        
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARGUMENT_CANCELABLE, cancelable);
        fragment.setArguments(bundle);
        
        return fragment;
    }
}
