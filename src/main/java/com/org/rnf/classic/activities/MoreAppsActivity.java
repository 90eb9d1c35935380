/*
 * Shows a full-screen list of other apps, fetched as JSON, where each row has a name, an icon
 * loaded in the background and a button that opens the app's store page. onCreate installs a
 * CustomView and posts initViews, which builds the list and a close button sized from a 1024x768
 * design. If a network is available, GetConfigFile then downloads and parses the entries while a
 * progress dialog shows. Its onPostExecute hands the parsed RnfApps to MoreAppsListAdapter and
 * dismisses the dialog. The close button and the back key finish the activity.
 */
package com.org.rnf.classic.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.org.rnf.classic.R;
import com.org.rnf.classic.helper.JSONParser;
import com.org.rnf.classic.helper.MagicTextView;
import com.org.rnf.classic.helper.SoundManager;
import com.org.rnf.classic.helper.TintableImageView;
import com.org.rnf.classic.utils.Utilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class MoreAppsActivity extends Activity implements View.OnClickListener {

	private static final String LINK = "http://rnf-apps.example/appconfig/moreapps.php?appid=";
	private List<RnfApps> appsList;
	private ListView lvApps;
	private ProgressDialog progressDialog = null;
	/**
	 * initViews gives the ListView this id and GetConfigFile finds it again by the same value, so
	 * both places must agree.
	 */
	private static final int ID_LISTVIEW = 0;
	private CustomView view;
	/**
	 * Set on the first close tap so the click sound plays only once, even if taps repeat before
	 * finish takes effect.
	 */
	private boolean isClosed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SoundManager.getInstance().playClickSound();
		view = new CustomView(this);
		setContentView(view);
		// Posting defers view building until the view is attached, by which point onSizeChanged
		// has usually supplied the sizes that getParamsRelative scales by.
		view.post(new Runnable() {
			@Override
			public void run() {
				view.initViews();
				if (isOnline(MoreAppsActivity.this)) {
					new GetConfigFile().execute(LINK + "99000003");
					// The dialog is shown after execute within this same UI-thread task, and
					// onPostExecute also runs on the UI thread. So onPostExecute cannot run before
					// this assignment and finds the dialog to dismiss.
					progressDialog = ProgressDialog.show(MoreAppsActivity.this, "","Loading...");
				} else {
					Toast.makeText(MoreAppsActivity.this, "no internet", 1).show();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// A list still loading leaves its dialog up; it goes with this window.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		Utilities.unbindDrawables(view);
		super.onDestroy();
	}

	private void setAdapter(List<RnfApps> moreAppsList, ListView problemList) {
		problemList.setAdapter(new MoreAppsListAdapter(MoreAppsActivity.this,
				R.layout.listitemview, moreAppsList));
		// A cache color hint of 0 lets the list draw transparently, so the more_apps_bg background
		// stays visible while scrolling.
		problemList.setCacheColorHint(0);
		problemList.setAlwaysDrawnWithCacheEnabled(false);
		problemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int arg2,
					long arg3) {
			}
		});
	}

	/**
	 * Returns false when there is no active network (null info), and true while one is connected
	 * or still connecting.
	 */
	private static boolean isOnline(Context mContext) {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	private static class CustomView extends RelativeLayout {

		private MoreAppsActivity mContext;
		/**
		 * These stay 0 until onSizeChanged runs, and until then every scaled size and margin comes
		 * out 0.
		 */
		private int screenWidth;
		private int screenHeight;

		public CustomView(Context context) {
			super(context);
			mContext = (MoreAppsActivity) context;
			this.setBackgroundResource(R.drawable.more_apps_bg);
		}

		public void initViews() {
			/** For the List view */
			ListView lv = new ListView(mContext);
			// The design values are 884x453 at left 68, top 261 on a 1024x768 canvas;
			// getParamsRelative scales them to the real view.
			lv.setLayoutParams(getParamsRelative(884, 453, 68, 261));
			lv.setId(ID_LISTVIEW);
			lv.setClickable(false);
			lv.setVerticalScrollBarEnabled(false);
			lv.setDivider(null);
			lv.setDividerHeight(10);
			addView(lv);
			/** For the Close Button */
			TintableImageView closeBtn = new TintableImageView(mContext);
			closeBtn.setImageDrawable(getResources().getDrawable(R.drawable.moreapp_cross_btn));
			closeBtn.setColorFilter(getTintColor(mContext, R.drawable.color_selector_black));
			closeBtn.setLayoutParams(getParamsRelative(72, 60, 932, 20));
			closeBtn.setClickable(true);
			closeBtn.setOnClickListener(mContext);
			addView(closeBtn);
		}

		/**
		 * Scales a design value to the view size with integer division. For example, a width of
		 * 2048 turns 884 into 884*2048/1024 = 1768, and a width of 1000 turns 68 into 66.40,
		 * truncated to 66.
		 */
		protected int getAdjustedValue(int value, boolean isWidth) {
			int result = 0;
			if (isWidth) {
				result = (screenWidth * value) / 1024;
			} else {
				result = (screenHeight * value) / 768;
			}
			return result;
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			// Recorded before layout params are built; initViews reads these through
			// getAdjustedValue.
			screenHeight = h;
			screenWidth = w;
			super.onSizeChanged(w, h, oldw, oldh);
		}

		protected RelativeLayout.LayoutParams getParamsRelative(int width,
				int height, int leftMargin, int topMargin) {
			RelativeLayout.LayoutParams tempPrams = new RelativeLayout.LayoutParams(
					getAdjustedValue(width, true), getAdjustedValue(height,
							false));
			tempPrams.setMargins(getAdjustedValue(leftMargin, true),
					getAdjustedValue(topMargin, false), 0, 0);
			return tempPrams;
		}

		/**
		 * Returns null when the resource is missing or cannot be parsed as a color list; the
		 * exception is only printed.
		 */
		public ColorStateList getTintColor(Context context, int id) {
			ColorStateList stateList = null;
			try {
				stateList = ColorStateList.createFromXml(context.getResources(), context.getResources().getXml(id));
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return stateList;
		}
	}

	@Override
	public void onClick(View v) {
		if(!isClosed){
			isClosed = true;
			SoundManager.getInstance().playClickSound();
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Binds RnfApps entries to rows inflated from resId, reusing recycled rows through ViewHolder
	 * tags.
	 */
	private static class MoreAppsListAdapter extends ArrayAdapter<RnfApps> {
		private Activity mContext;
		private List<RnfApps> moreAppsList;
		private int resId;
		private LayoutInflater mInflater;
		private ImageLoader imageLoader;

		static class ViewHolder {
			private MagicTextView name;
			private ImageView image;
			private TintableImageView downloadBtn;
		}

		public MoreAppsListAdapter(Activity activity, int exerciseList, List<RnfApps> moreAppsList) {
			super(activity, exerciseList, moreAppsList);
			this.mContext = activity;
			this.moreAppsList = moreAppsList;
			this.resId = exerciseList;
			this.mInflater = mContext.getLayoutInflater();
			initImageLoader();
		}

		@SuppressWarnings("deprecation")
		private void initImageLoader() {
			// Sets up the shared ImageLoader with three threads, a FIFO queue and a 4 MB LRU
			// memory cache.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
					mContext).threadPriority(Thread.MAX_PRIORITY)
					.threadPoolSize(3).memoryCache(new LruMemoryCache(4 * 1024 * 1024)).memoryCacheSize(4 * 1024 * 1024)
					.memoryCacheSizePercentage(25).tasksProcessingOrder(QueueProcessingType.FIFO).build();
			imageLoader = ImageLoader.getInstance();
			imageLoader.init(config);
			if (imageLoader != null) {
				imageLoader.destroy();
			}
			imageLoader = ImageLoader.getInstance();
			imageLoader.init(config);
		}

		@Override
		public int getCount() {
			return moreAppsList.size();
		}

		@Override
		public RnfApps getItem(int position) {
			return moreAppsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			final int pos;
			pos = position;
			// A new row is inflated only when the list offers none to recycle, so the findViewById
			// lookups run once per row view; recycled rows carry their holder in the tag.
			if (convertView == null) {
				convertView = mInflater.inflate(resId, null);
				holder = new ViewHolder();
				holder.name = (MagicTextView) convertView.findViewById(R.id.tv_app_name);
				holder.image = (ImageView) convertView.findViewById(R.id.iv_app_icon);
				holder.downloadBtn = (TintableImageView) convertView.findViewById(R.id.iv_download_btn);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Every field and listener is reset on each call, because a recycled row still shows
			// the previous item's text, tint and image.
			holder.name.setText(moreAppsList.get(position).getName());
			holder.name.setTextColor(mContext.getResources().getColor(R.color.WHITE));
			holder.name.setStroke(1, mContext.getResources().getColor(R.color.RED_DARK));
			holder.downloadBtn.setColorFilter(getTintColor(mContext, R.drawable.color_selector_black));
			// The icon is fetched by URL in the background and appears once loaded.
			imageLoader.displayImage(moreAppsList.get(position).getImg(),	holder.image);
			holder.downloadBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SoundManager.getInstance().playClickSound();
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// pos is captured by this listener, so the button opens the store page of the
					// item this row was last bound to.
					intent.setData(Uri.parse("market://details?id=" + moreAppsList.get(pos).getPackageName()));
					mContext.startActivity(intent);
				}
			});
			return convertView;
		}

		public ColorStateList getTintColor(Context context, int id) {
			ColorStateList stateList = null;
			try {
				stateList = ColorStateList.createFromXml(context.getResources(), context.getResources().getXml(id));
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return stateList;
		}
	}

	/**
	 * Holds one list entry; packageName is filled from server_app_link and appended to a store
	 * details URI.
	 */
	private static class RnfApps {
		private String img;
		private String name;
		private String packageName;

		public String getImg() {
			return img;
		}
		public void setImg(String img) {
			this.img = img;
		}
		public String getName() {
			return name;
		}
		public void setName(String title) {
			this.name = title;
		}
		public String getPackageName() {
			return packageName;
		}
		public void setPackageName(String link) {
			this.packageName = link;
		}
	}

	/**
	 * Downloads the app list off the UI thread and binds it once done; onCreate starts it only
	 * when isOnline holds.
	 */
	private class GetConfigFile extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... params) {
			// A fresh list is built on each run and filled in the background; onPostExecute reads
			// it only after this method returns.
			appsList = new ArrayList<RnfApps>();
			lvApps = (ListView) findViewById(ID_LISTVIEW);
			JSONParser jsonParser = new JSONParser();
			// A null result skips the loop and leaves an empty list, so the adapter shows no rows.
			JSONArray jsonConfigArray = jsonParser.getJSONFromUrl(params[0]);
			if (jsonConfigArray != null) {
				for (int i = 0; i < jsonConfigArray.length(); i++) {
					try {
						JSONObject jobj = jsonConfigArray.getJSONObject(i);
						RnfApps apps = new RnfApps();
						apps.setName(jobj.getString("server_app_title"));
						apps.setPackageName(jobj.getString("server_app_link"));
						apps.setImg(jobj.getString("server_app_image"));
						appsList.add(apps);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the UI thread, so the adapter is attached there, and the dialog opened in
			// onCreate is closed and cleared so onDestroy does not dismiss it again.
			setAdapter(appsList, lvApps);
			if(progressDialog != null){
				progressDialog.dismiss();
				progressDialog = null;
			}
		}
	}
}
