/*
 * Shows a fullscreen, untitled dialog holding one bracket image that is downloaded in the
 * background. onStart begins the download only while the image view is still empty and shows a
 * cancelable progress dialog; dismissing that progress dialog cancels the task. When the task
 * finishes, the bitmap is rotated and shown, or a fallback drawable appears if decoding returned
 * null or the task was cancelled.
 */
package com.lantador.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lantador.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BracketDialogFragment extends DialogFragment {

	private ProgressDialog mDialog;

	private AsyncTask<String, Void, Bitmap> downloadingTask;
	private ImageView imageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.bracket_dialog, container, false);

		imageView = (ImageView) v.findViewById(R.id.bracket_image);

		return v;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// An image already set means a download already finished, so returning to the dialog does
		// not fetch it again.
		if (imageView.getDrawable() == null) {
			downloadingTask = new DownloadFileTask();
			downloadingTask
					.execute("http://images.example/Bracket2011.png");
			// The final argument makes the progress dialog cancelable, and its dismiss listener
			// stops the download.
			mDialog = ProgressDialog.show(getActivity(), "", "Loading...", false, true);
			mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface d) {
					downloadingTask.cancel(true);
				}
			});
		}
	}

	/**
	 * Opens an HTTP connection, decodes the response body into a bitmap, and returns null when an
	 * I/O error occurs or the data cannot be decoded.
	 */
	private Bitmap downloadFile(String fileUrl) {
		URL myFileUrl = null;
		try {
			myFileUrl = new URL(fileUrl);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		Bitmap bmImg = null;
		HttpURLConnection conn = null;
		InputStream is = null;
		try {
			conn = (HttpURLConnection) myFileUrl
					.openConnection();
			conn.setDoInput(true);
			conn.connect();
			is = conn.getInputStream();

			bmImg = BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed and the connection disconnected on both success and failure.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}

		return bmImg;
	}

	private class DownloadFileTask extends AsyncTask<String, Void, Bitmap> {
		protected Bitmap doInBackground(String... urls) {
			return downloadFile(urls[0]);
		}

		protected void onPostExecute(Bitmap result) {

			if (result != null) {
				Matrix m = new Matrix();
				// A rotation of -90 degrees turns the image a quarter counterclockwise, so a
				// 800x600 bitmap comes out as 600x800.
				m.postRotate(-90);

				Bitmap bmpRotate = Bitmap.createBitmap(result, 0, 0, result
						.getWidth(), result.getHeight(), m, true);

				imageView.setImageBitmap(bmpRotate);
			} else {
				imageView
						.setImageResource(R.drawable.bracket_unavailable);
			}
			mDialog.dismiss();
		}

		/**
		 * Runs instead of onPostExecute after cancellation, so the fallback image replaces an
		 * empty view.
		 */
		public void onCancelled() {
			imageView
					.setImageResource(R.drawable.bracket_unavailable);
		}

	}
}
